/*
 * Gets the session results; csdkSwitchAccount answers here with logoutSuccess, and a logout with
 * no session answers with logoutFaild -1.
 */
package com.lanritra.basicprj.callback;

import com.lanritra.basicprj.bean.CsdkLoginBean;

/**
 * The game's callback for the results of init, login, logout and pay.
 */
public interface CallBackAll {
  void authSuccess();

  void authFail(int code, String msg);

  void loginSuccess(CsdkLoginBean bean);

  void loginFail(int code, String msg);

  void logoutSuccess();

  void logoutFaild(int code, String msg);

  void paySuccess(String msg);

  void payFail(int code, String msg);
}
