/*
 * Adapts the Kyzh channel SDK to CsdkViewInf by turning each csdk call into a KyzhManager or
 * KyzhLib call. Each Kyzh listener result goes back as a CallBackAll or ActionCallBack call.
 * csdkInit has to run first: it stores callBackAll, builds the logout listener that csdkLogout and
 * csdkSwitchAccount use, and registers the account-change listeners. An account change stores the
 * new token and user id and sets isSwitchAccount. The next csdkLogin then reports that account
 * instead of calling Kyzh login. The lifecycle, float-view and wechat result hooks do nothing.
 */
package com.lanritra.libs_hantian;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.inf.CsdkViewInf;
import com.lanritra.basicprj.utils.FileUtil;
import com.kyzh.sdk2.beans.PayBean;
import com.kyzh.sdk2.beans.RoleBean;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhManager;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;

import org.json.JSONObject;

public class HanTianXF_SDK extends CsdkViewInf {
  private String TAG = "HanTianXF_SDK";
  private CallBackAll callBackAll;
  private LogoutListener logoutListener;
  /**
   * Set by the account-change listener and cleared by csdkLogin; while it is true, mToken and mUid
   * hold the account to report on the next login.
   */
  private boolean isSwitchAccount = false;
  private String mToken, mUid;
  @Override
  public void csdkInit(Activity activity, CallBackAll callBackAll) {
    this.callBackAll = callBackAll;
    // Both config values are read before any Kyzh call and are captured by the init listener
    // below.
    String appId = FileUtil.getStrConfigFassets(activity, "APP_ID");
    String loginKey = FileUtil.getStrConfigFassets(activity, "LOGIN_KEY");
    Log.i(TAG, "a:" + appId);
    // Init has two steps: onKyzhInit runs only from the success callback of onKyzhShowPact, and
    // its result becomes authSuccess or authFail with code -1.
    KyzhManager.getInstance().onKyzhShowPact(new InitListener() {
      @Override
      public void success() {
        KyzhManager.getInstance().onKyzhInit(activity, appId, loginKey, new InitListener() {
          @Override
          public void success() {
            Log.i(TAG, "KyzhLib init success");
            if (HanTianXF_SDK.this.callBackAll != null) {
              HanTianXF_SDK.this.callBackAll.authSuccess();
            }
          }

          @Override
          public void error() {
            Log.i(TAG, "KyzhLib init error");
            if (HanTianXF_SDK.this.callBackAll != null) {
              HanTianXF_SDK.this.callBackAll.authFail(-1,"渠道初始化失败");
            }
          }
        });
      }
      @Override
      public void error() {
        // If the first step fails, the whole process ends with System.exit(0) and no authFail is
        // reported.
        System.exit(0);
      }
    });


    // Built here and reused by both csdkLogout and csdkSwitchAccount, so those calls rely on
    // csdkInit having run; both report through logoutSuccess, or logoutFaild with code -1.
    logoutListener = new LogoutListener() {
      @Override
      public void success() {
        Log.i(TAG, "KyzhLib Logout success");
        if (HanTianXF_SDK.this.callBackAll != null) {
          HanTianXF_SDK.this.callBackAll.logoutSuccess();
        }
      }

      @Override
      public void error(String msg) {
        Log.i(TAG, "KyzhLib Logout error：" + msg);
        if (HanTianXF_SDK.this.callBackAll != null) {
          HanTianXF_SDK.this.callBackAll.logoutFaild(-1, msg);
        }
      }
    };

    // Both outcomes of this listener are reported as logout events. Inside it, callBackAll is the
    // captured csdkInit parameter rather than the field, the same object the field was set to
    // above.
    KyzhManager.getInstance().setChangeAmountListener(new LogoutListener() {
      @Override
      public void success() {
        Log.i(TAG, "KyzhLib ChangeAmount success");
        if (callBackAll != null) {
          callBackAll.logoutSuccess();
        }
      }

      @Override
      public void error(String msg) {
        Log.i(TAG, "KyzhLib ChangeAmount error：" + msg);
        if (callBackAll != null) {
          callBackAll.logoutFaild(-1, msg);
        }
      }
    });

    // Switching to another account logs out first; the new account is reported on the next login
    KyzhLib.setChangeSmallListener(new AccountListener() {
      @Override
      public void success(String token, String userId) {
        // The flag and the stored pair are read by the next csdkLogin; a second change before that
        // login overwrites them.
        isSwitchAccount = true;
        Log.i(TAG, "lg u:" + userId);
        mToken = token;
        mUid = userId;
        if (callBackAll != null) {
          callBackAll.logoutSuccess();
        }
        Log.e("TAG", "setChangeSmallListener:u: "+mUid );
      }
      @Override
      public void error(String msg) {
        Log.e("TAG","error: "+msg);
      }
    });
  }

  @Override
  public void csdkLogin(Activity activity, ActionCallBack actionCallBack) {
    Log.i(TAG, "csdkLogin");
    // A pending account change short-circuits login: the stored token and user id are reported
    // without calling onKyzhLogin. The flag is cleared even when callBackAll is null, so a stored
    // account is reported at most once.
    if(isSwitchAccount){
      if (callBackAll != null) {
        CsdkLoginBean bean = new CsdkLoginBean();
        bean.setToken(mToken);
        bean.setOpenId(mUid);
        bean.setUserId(mUid);
        callBackAll.loginSuccess(bean);
        Log.i(TAG, "lg u:" + mUid);
      }
      isSwitchAccount = false;
      return;
    }
    KyzhManager.getInstance().onKyzhLogin(new AccountListener() {
      @Override
      public void success(String token, String userId) {
        // A normal login also clears any pending change, so an older stored account is not
        // replayed later.
        isSwitchAccount = false;
        Log.i(TAG, "lg u:" + userId);
        CsdkLoginBean bean = new CsdkLoginBean();
        bean.setToken(token);
        // The channel user id is used as both openId and userId.
        bean.setOpenId(userId);
        bean.setUserId(userId);
        if (HanTianXF_SDK.this.callBackAll != null) {
          HanTianXF_SDK.this.callBackAll.loginSuccess(bean);
        }
      }

      @Override
      public void error(String msg) {
        // A login failure is reported through loginFail with code 2.
        Log.i(TAG, "startLogin error:" + msg);
        if (HanTianXF_SDK.this.callBackAll != null) {
          HanTianXF_SDK.this.callBackAll.loginFail(2, msg);
        }
      }
    });
  }

  @Override
  public void csdkSwitchAccount(Activity activity, ActionCallBack actionCallBack) {
    // Performs the same logout as csdkLogout with the same listener; actionCallBack is not used.
    KyzhManager.getInstance().onKyzhLogout(logoutListener);
  }

  @Override
  public void csdkLogout(Activity activity, ActionCallBack actionCallBack) {
    KyzhManager.getInstance().onKyzhLogout(logoutListener);
  }

  @Override
  public void csdkUpRoleMsg(Activity activity, RoleInfoBean roleInfoBean, ActionCallBack actionCallBack) {
    // roleInfoBean must be non-null, since it is dereferenced for this log line before anything
    // else.
    Log.i(TAG, "csdkUpRoleMsg:" + roleInfoBean.getRole_type());
    RoleBean roleBean = new RoleBean()
        .setRoleName(roleInfoBean.getRole_name())
        .setCharId(roleInfoBean.getRole_id())
        .setLevel(String.valueOf(roleInfoBean.getRole_level()))
        .setPower(!TextUtils.isEmpty(roleInfoBean.getRolePower()) ? roleInfoBean.getRolePower() : "0")
        .setServerId(roleInfoBean.getServer_id())
        .setServerName(roleInfoBean.getServer_name());

    // The result goes to actionCallBack, not callBackAll: code 1 with "success", or code 2 with
    // the Kyzh message.
    KyzhManager.getInstance().onKyzhUpRole(roleBean, new GuestLoginListener() {
      @Override
      public void success() {
        if(actionCallBack != null){
          actionCallBack.onActionResult(1,"success");
        }
      }

      @Override
      public void error(String msg) {
        if(actionCallBack != null){
          actionCallBack.onActionResult(2,msg);
        }
      }
    });
  }

  @Override
  public void csdkPay(Activity activity, PayOrderInfoBean info, DeepCreateResponse response, ActionCallBack actionCallBack) {
    Log.i(TAG,"csdkPay");

    // The order id from response is sent twice, as the CP order id and as extinfo. The amount is
    // converted by concatenating an empty string, and playerCode becomes the char id. Both info
    // and response must be non-null.
    KyzhManager.getInstance().onKyzhPay(new PayBean().setCpOrderId(response.getOrderid())
        .setServerId(info.getServerNum())
        .setAmount(info.getAmount() + "")
        .setCharid(info.getPlayerCode())
        .setExtinfo(response.getOrderid()), new PayListener() {
      @Override
      public void success(String orderId) {
        Log.i(TAG,"ord suc "+orderId);
        if (HanTianXF_SDK.this.callBackAll != null) {
          // Pay results go to callBackAll, not actionCallBack; a failure uses code 2 and adds the
          // Kyzh message after a fixed prefix.
          HanTianXF_SDK.this.callBackAll.paySuccess("支付成功,订单号为"+orderId);
        }
      }
      @Override
      public void error(String msg) {
        Log.i(TAG,"ord error "+msg);
        if (HanTianXF_SDK.this.callBackAll != null) {
          HanTianXF_SDK.this.callBackAll.payFail(2,"支付失败,msg="+msg);
        }
      }
    });

  }

  @Override
  public void csdkExit(Activity activity, ActionCallBack actionCallBack) {
    Log.i(TAG,"csdkExit ");
    // Exit is not passed to Kyzh: the caller is told at once with code 5 and "CONTINUE".
    if(actionCallBack != null){
      actionCallBack.onActionResult(5,"CONTINUE");
    }
  }

  @Override
  public void csdkAppOnCreate(Application app) {
    Log.e("csdkAppOnCreate",app.getClass().getName());
    // CsdkApplication.onCreate also calls KyzhSdk.init directly, with the same kind of argument.
    KyzhSdk.init(app);
  }

  @Override
  public void csdkCloseFloatView(Activity mAct) {

  }

  @Override
  public void csdkShowFloatView(Activity mAct) {

  }

  @Override
  public void csdkExitFinish(Activity mAct) {

  }

  @Override
  public void authWechatRestlt(String code, String msg, int resultCode) {


  }

  @Override
  public void loginWechatRestlt(String code, String msg, int resultCode
  ) {


  }

  @Override
  public void wechatShareResult(int errorCode) {


  }

  @Override
  public void payResultFromWechat(int errorCode) {


  }

  @Override
  public String getWXAppId() {
    // No wechat app id or key is supplied; both getters return null.
    return null;
  }

  @Override
  public String getWXAppKey() {
    return null;
  }

  /**
   * The activity and application lifecycle hooks from here on are empty, so none of these events
   * reaches the Kyzh SDK.
   */
  @Override
  public void csdkOnNewIntent(Activity activity, Intent intent) {
  }

  @Override
  public void csdkOnStart(Activity activity) {

  }

  @Override
  public void csdkOnResume(Activity activity) {

  }

  @Override
  public void csdkOnPause(Activity activity) {

  }

  @Override
  public void csdkOnStop(Activity activity) {

  }

  @Override
  public void csdkOnRestart(Activity activity) {

  }

  @Override
  public void csdkOnDestroy(Activity activity) {

  }

  @Override
  public void csdkOnConfigurationChanged(Activity activity, Configuration newConfig) {

  }


  @Override
  public void csdkOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

  }

  @Override
  public void csdkOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

  }

  @Override
  public void csdkOnBackPressed(Activity activity) {

  }

  @Override
  public JSONObject setChannelParams(JSONObject jsonObject) {
    // Channel parameters pass through unchanged; nothing is added to the object.
    return jsonObject;
  }

  @Override
  public void csdkOnAppConfigurationChanged(Application app, Configuration newConfig) {

  }

  @Override
  public void csdkOnAppAttachBaseContext(Application mApp, Context context) {

  }
}
