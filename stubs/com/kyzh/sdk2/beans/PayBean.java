// Stand-in for the Kyzh channel SDK, which no registry serves.
package com.kyzh.sdk2.beans;

public class PayBean {
  private String cpOrderId;
  private String serverId;
  private String amount;
  private String charid;
  private String extinfo;

  public String getCpOrderId() {
    return cpOrderId;
  }

  public PayBean setCpOrderId(String cpOrderId) {
    this.cpOrderId = cpOrderId;
    return this;
  }

  public String getServerId() {
    return serverId;
  }

  public PayBean setServerId(String serverId) {
    this.serverId = serverId;
    return this;
  }

  public String getAmount() {
    return amount;
  }

  public PayBean setAmount(String amount) {
    this.amount = amount;
    return this;
  }

  public String getCharid() {
    return charid;
  }

  public PayBean setCharid(String charid) {
    this.charid = charid;
    return this;
  }

  public String getExtinfo() {
    return extinfo;
  }

  public PayBean setExtinfo(String extinfo) {
    this.extinfo = extinfo;
    return this;
  }
}
