/*
 * Drives the adapter that the Robolectric app start binds into MainSDK as a game would, with
 * KyzhManager playing the person's part, and compares every answer with an expected list. The
 * CallBackAll proxy and the ActionCallBack write into one list, so the order across both kinds of
 * answer is checked too. start() fetches the activity, adapter and channel instance before each
 * test.
 */
package com.lanritra.libs_hantian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.kyzh.sdk2.beans.PayBean;
import com.kyzh.sdk2.beans.RoleBean;
import com.kyzh.sdk2.init.KyzhManager;
import com.kyzh.sdk2.init.KyzhSdk;
import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.inf.CsdkViewInf;
import com.lanritra.basicprj.main.MainSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The game's calls on the adapter that the app start binds, answered by the channel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HanTianXF_SDKTest {
  /**
   * Each entry is a method name, or "action", followed by its arguments.
   */
  private final List<String> calls = new ArrayList<>();
  /** Records each callback as its name and arguments, a login bean as its three values. */
  private final CallBackAll game = (CallBackAll) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {CallBackAll.class}, (proxy, method, args) -> {
        StringBuilder call = new StringBuilder(method.getName());
        // A proxy gets null args for methods without parameters, such as authSuccess.
        for (Object arg : args == null ? new Object[0] : args) {
          CsdkLoginBean bean = arg instanceof CsdkLoginBean ? (CsdkLoginBean) arg : null;
          // A login thus reads "loginSuccess <token> u1 u1": token, openId, userId.
          call.append(' ').append(bean == null ? arg : String.join(" ", bean.getToken(), bean.getOpenId(), bean.getUserId()));
        }
        calls.add(call.toString());
        // When set, each logoutSuccess at once starts a new csdkLogin, whose answer follows the
        // logout in the list.
        if (this.loginOnLogout && method.getName().equals("logoutSuccess")) {
          this.sdk.csdkLogin(this.activity, this.action);
        }
        return null;
      });
  private final ActionCallBack action = (code, msg) -> calls.add("action " + code + " " + msg);
  private boolean loginOnLogout;
  private Activity activity;
  private CsdkViewInf sdk;
  private KyzhManager channel;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(Activity.class).create().get();
    sdk = MainSDK.getCsdkManager();
    channel = KyzhManager.getInstance();
  }

  /**
   * Sets the account before csdkLogin so the channel's login succeeds, then clears the list so a
   * test checks only its own steps.
   */
  private void initAndLogin() {
    sdk.csdkInit(activity, game);
    channel.account = "u1";
    sdk.csdkLogin(activity, action);
    calls.clear();
  }

  @Test
  public void appStartBindsAdapterAndInitsChannel() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof CsdkApplication);
    assertTrue(sdk instanceof HanTianXF_SDK);
    assertSame(app, KyzhSdk.application);
  }

  @Test
  public void initReportsChannelInit() {
    sdk.csdkInit(activity, game);
    // With no Application the channel's init fails, so the second csdkInit must report authFail
    // -1.
    KyzhSdk.application = null;
    sdk.csdkInit(activity, game);
    assertEquals(List.of("authSuccess", "authFail -1 渠道初始化失败"), calls);
  }

  @Test
  public void loginReportsChannelAccountOrFailure() {
    sdk.csdkInit(activity, game);
    // The account is still null here, so this login gives loginFail 2 "login closed" at index 1,
    // after authSuccess. The next login gives a 36-character token and u1 twice.
    sdk.csdkLogin(activity, action);
    channel.account = "u1";
    sdk.csdkLogin(activity, action);
    assertEquals("loginFail 2 login closed", calls.get(1));
    assertTrue(calls.get(2).matches("loginSuccess [-0-9a-f]{36} u1 u1"));
  }

  @Test
  public void switchAndLogoutReportLogoutOrRefusal() {
    initAndLogin();
    sdk.csdkSwitchAccount(activity, action);
    // The switch has already signed out, so this logout finds no session and gets logoutFaild -1.
    sdk.csdkLogout(activity, action);
    assertEquals(List.of("logoutSuccess", "logoutFaild -1 not logged in"), calls);
  }

  @Test
  public void channelSwitchAndAmountChangeReachTheGame() {
    initAndLogin();
    channel.switchAccount("u2");
    // The expected list holds no loginFail, so the csdkLogin below must not report the closed
    // screen, although the channel's account is null.
    channel.account = null;
    sdk.csdkLogin(activity, action);
    channel.changeAmount();
    loginOnLogout = true;
    // Its logoutSuccess, at index 3, triggers the proxy's csdkLogin, so loginSuccess for u3 lands
    // at index 4; changeAmount gave index 2.
    channel.switchAccount("u3");
    assertEquals("logoutSuccess", calls.get(0));
    assertTrue(calls.get(1).matches("loginSuccess \\S+ u2 u2"));
    assertEquals("logoutSuccess", calls.get(2));
    assertTrue(calls.get(4).matches("loginSuccess \\S+ u3 u3"));
  }

  @Test
  public void upRoleSendsTheRole() {
    RoleInfoBean role = new RoleInfoBean();
    role.setRole_name("Ann");
    role.setRole_id("r1");
    role.setRole_level(12);
    role.setServer_id("s1");
    role.setServer_name("One");
    initAndLogin();
    sdk.csdkUpRoleMsg(activity, role, action);
    // Taken before the id is blanked; r1 in the assertion shows the adapter copied the values, and
    // power reads 0 though it was never set.
    RoleBean sent = channel.role;
    role.setRole_id("");
    sdk.csdkUpRoleMsg(activity, role, action);
    assertEquals("Ann r1 12 0 s1 One", String.join(" ", sent.getRoleName(), sent.getCharId(),
        sent.getLevel(), sent.getPower(), sent.getServerId(), sent.getServerName()));
    assertEquals(List.of("action 1 success", "action 2 role has no id"), calls);
  }

  @Test
  public void payIsUnpaidUnlessMarkedPaid() {
    PayOrderInfoBean info = new PayOrderInfoBean();
    info.setServerNum("s1");
    info.setAmount(600);
    info.setPlayerCode("p1");
    DeepCreateResponse order = new DeepCreateResponse();
    order.setOrderid("o1");
    initAndLogin();
    sdk.csdkPay(activity, info, order, action);
    PayBean sent = channel.pay;
    // The first pay found o1 unpaid; this mark lets the next one succeed.
    channel.markPaid("o1");
    sdk.csdkPay(activity, info, order, action);
    assertEquals("o1 s1 600 p1 o1", String.join(" ", sent.getCpOrderId(), sent.getServerId(),
        sent.getAmount(), sent.getCharid(), sent.getExtinfo()));
    assertEquals("payFail 2 支付失败,msg=unpaid", calls.get(0));
    assertTrue(calls.get(1).startsWith("paySuccess 支付成功,订单号为KY"));
  }

  @Test
  public void exitContinuesAtOnce() {
    sdk.csdkExit(activity, action);
    assertEquals(List.of("action 5 CONTINUE"), calls);
  }
}
