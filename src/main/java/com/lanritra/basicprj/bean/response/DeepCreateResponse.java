/*
 * Holds the game's order id, which the adapter sends to the channel as both cpOrderId and extinfo.
 */
package com.lanritra.basicprj.bean.response;

/**
 * The game's order, as created before a payment.
 */
public class DeepCreateResponse {
  private String orderid;

  public String getOrderid() {
    return orderid;
  }

  public void setOrderid(String orderid) {
    this.orderid = orderid;
  }
}
