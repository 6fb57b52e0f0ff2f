/*
 * Holds the three values that a successful login hands to CallBackAll.loginSuccess.
 */
package com.lanritra.basicprj.bean;

/**
 * The signed-in account that the channel adapter reports to the game.
 */
public class CsdkLoginBean {
  /**
   * In HanTianXF_SDKTest the token is a fresh 36-character id, while openId and userId both carry
   * the channel account.
   */
  private String token;
  private String openId;
  private String userId;

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getOpenId() {
    return openId;
  }

  public void setOpenId(String openId) {
    this.openId = openId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
