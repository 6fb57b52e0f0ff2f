// Stand-in for the Kyzh channel SDK, a sign-in and billing service that no registry serves. It
// keeps in memory what the channel would and answers through the listeners. What a person does on
// the channel's screens is set on agreesToPact and account; a payment is unpaid unless a test's own
// markPaid call says otherwise.
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.text.TextUtils;

import com.kyzh.sdk2.beans.PayBean;
import com.kyzh.sdk2.beans.RoleBean;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KyzhManager {
  static KyzhManager instance = new KyzhManager();

  /** Whether the person agrees to the user agreement. */
  public boolean agreesToPact = true;
  /** The account the person signs in with on the login screen; null: they close it. */
  public String account;
  /** The last role and payment order that the game reported. */
  public RoleBean role;
  public PayBean pay;

  private boolean inited;
  private String signedIn;
  private LogoutListener changeAmountListener;
  private final Set<String> paidOrders = new HashSet<>();

  public static KyzhManager getInstance() {
    return instance;
  }

  public void onKyzhShowPact(InitListener listener) {
    if (agreesToPact) {
      listener.success();
    } else {
      listener.error();
    }
  }

  public void onKyzhInit(Activity activity, String appId, String loginKey, InitListener listener) {
    inited = KyzhSdk.application != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(loginKey);
    if (inited) {
      listener.success();
    } else {
      listener.error();
    }
  }

  public void onKyzhLogin(AccountListener listener) {
    if (!inited) {
      listener.error("not initialised");
    } else if (account == null) {
      listener.error("login closed");
    } else {
      signIn(account, listener);
    }
  }

  private void signIn(String userId, AccountListener listener) {
    signedIn = userId;
    listener.success(UUID.randomUUID().toString(), userId);
  }

  /** The channel's menu: the person switches to another of their accounts. */
  public void switchAccount(String userId) {
    account = userId;
    signIn(userId, KyzhLib.changeSmallListener);
  }

  /** The channel's menu: the person's amount changed. */
  public void changeAmount() {
    changeAmountListener.success();
  }

  public void setChangeAmountListener(LogoutListener listener) {
    changeAmountListener = listener;
  }

  public void onKyzhLogout(LogoutListener listener) {
    boolean wasSignedIn = signedIn != null;
    signedIn = null;
    if (listener == null) {
      return;
    }
    if (wasSignedIn) {
      listener.success();
    } else {
      listener.error("not logged in");
    }
  }

  public void onKyzhUpRole(RoleBean role, GuestLoginListener listener) {
    if (signedIn == null) {
      listener.error("not logged in");
    } else if (TextUtils.isEmpty(role.getCharId())) {
      listener.error("role has no id");
    } else {
      this.role = role;
      listener.success();
    }
  }

  public void onKyzhPay(PayBean pay, PayListener listener) {
    this.pay = pay;
    if (signedIn == null) {
      listener.error("not logged in");
    } else if (!paidOrders.remove(pay.getCpOrderId())) {
      listener.error("unpaid");
    } else {
      listener.success("KY" + UUID.randomUUID().toString().replace("-", ""));
    }
  }

  /** A test's own call: the person has paid for the game order cpOrderId. */
  public void markPaid(String cpOrderId) {
    paidOrders.add(cpOrderId);
  }
}
