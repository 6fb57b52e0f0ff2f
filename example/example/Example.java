/*
 * Drives the channel adapter the way a game would and prints every answer. It fetches the adapter
 * bound into MainSDK, runs init, login, role upload, pay, logout and exit in that order, then
 * sends a sign-in request through BirdApiImpl. Finally it passes the Intent that call started,
 * with a printing handler, to api.a. Init goes first because the CallBackAll given there receives
 * the login, logout and pay answers, while role and exit results come through the ActionCallBack.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kyzh.sdk2.init.KyzhManager;
import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.inf.CsdkViewInf;
import com.lanritra.basicprj.main.MainSDK;
import com.welnonia.fisher.opensdk.impl.BirdApiImpl;
import com.welnonia.fisher.opensdk.openapi.modelauth.SendAuth;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, with Robolectric as the Android host that starts CsdkApplication from the
 * manifest. Run by: mvn -q -Pexample test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    // Null until something calls MainSDK.bindCsdkManager; here the app start has done so, and
    // every call below depends on it.
    CsdkViewInf sdk = MainSDK.getCsdkManager();
    ActionCallBack action = (code, msg) -> System.out.println("onActionResult " + code + " " + msg);
    sdk.csdkInit(activity, new CallBackAll() {
      public void authSuccess() {
        System.out.println("authSuccess");
      }

      public void authFail(int code, String msg) {
        System.out.println("authFail " + code + " " + msg);
      }

      public void loginSuccess(CsdkLoginBean bean) {
        System.out.println("loginSuccess userId=" + bean.getUserId() + " token=" + bean.getToken());
      }

      public void loginFail(int code, String msg) {
        System.out.println("loginFail " + code + " " + msg);
      }

      public void logoutSuccess() {
        System.out.println("logoutSuccess");
      }

      public void logoutFaild(int code, String msg) {
        System.out.println("logoutFaild " + code + " " + msg);
      }

      public void paySuccess(String msg) {
        System.out.println("paySuccess " + msg);
      }

      public void payFail(int code, String msg) {
        System.out.println("payFail " + code + " " + msg);
      }
    });
    // The person signs in with this account on the channel's login screen.
    KyzhManager.getInstance().account = "player42";
    // With account left null this login would end in loginFail 2 "login closed", as
    // HanTianXF_SDKTest shows.
    sdk.csdkLogin(activity, action);

    RoleInfoBean role = new RoleInfoBean();
    role.setRole_id("r1");
    role.setRole_name("Ann");
    role.setRole_level(12);
    role.setServer_id("s1");
    role.setServer_name("Server 1");
    // The role has an id, so the adapter answers action 1 success; an empty id would give action
    // 2.
    sdk.csdkUpRoleMsg(activity, role, action);

    PayOrderInfoBean info = new PayOrderInfoBean();
    info.setServerNum("s1");
    info.setAmount(600);
    info.setPlayerCode("r1");
    DeepCreateResponse order = new DeepCreateResponse();
    order.setOrderid("order-1");
    // Nothing marks order-1 as paid on the channel, so this reports payFail through the
    // CallBackAll.
    sdk.csdkPay(activity, info, order, action);
    sdk.csdkLogout(activity, action);
    sdk.csdkExit(activity, action);

    BirdApiImpl api = new BirdApiImpl(activity, "demo_app_id");
    BaseRequest request = new BaseRequest();
    request.state = "demo_state";
    // No BXT package is installed in this Robolectric run, so, as BirdApiImplTest expects, this
    // prints false and starts an answer with errCode 1002 and the request's state.
    System.out.println("sendReq " + api.sendReq(request));
    // Android would deliver this to the app's bxtapi.BXTEntryActivity, which hands it on.
    Intent answer = shadowOf(activity.getApplication()).getNextStartedActivity();
    // The cast assumes a SendAuth.Response, which is what BirdApiImplTest gets back from an answer
    // Intent.
    api.a(answer, response -> {
      SendAuth.Response auth = (SendAuth.Response) response;
      System.out.println("onResponse " + auth.errCode + " " + auth.errMsg + " state=" + auth.state);
    });
  }
}
