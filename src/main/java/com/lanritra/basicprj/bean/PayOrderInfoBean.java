/*
 * Carries the payment request from the game into csdkPay, alongside the order.
 */
package com.lanritra.basicprj.bean;

/**
 * What the game is paid for: the server, the amount and the paying player.
 */
public class PayOrderInfoBean {
  private String serverNum;
  /**
   * Whole number; the adapter sends it to the channel as text, so 600 arrives as "600".
   */
  private int amount;
  private String playerCode;

  public String getServerNum() {
    return serverNum;
  }

  public void setServerNum(String serverNum) {
    this.serverNum = serverNum;
  }

  public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  public String getPlayerCode() {
    return playerCode;
  }

  public void setPlayerCode(String playerCode) {
    this.playerCode = playerCode;
  }
}
