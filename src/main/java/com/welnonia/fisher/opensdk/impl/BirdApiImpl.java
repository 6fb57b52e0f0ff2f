/*
 * Sends a sign-in request from this app to the app with package com.welnonia.fisher and turns the
 * returned Intent into a response. sendReq checks that an appId is set and that the target app is
 * installed and new enough. Each failed check is reported through ChannelHelper.sendAuthResponse
 * with code 1001, 1002 or 1003, and sendReq returns false. When all checks pass, sendReq starts
 * the target's SignActivity with the request bundle plus the caller package, appId, state and SDK
 * version. The constructor stores the application context and initialises ChannelHelper, which
 * sendReq and sendAuthResponse depend on.
 */
package com.welnonia.fisher.opensdk.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.welnonia.fisher.opensdk.channel.ChannelHelper;
import com.welnonia.fisher.opensdk.openapi.IBXTAPI;
import com.welnonia.fisher.opensdk.openapi.IBXTAPIEventHandler;
import com.welnonia.fisher.opensdk.openapi.modelauth.SendAuth;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseRequest;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;

import java.util.Objects;

public class BirdApiImpl implements IBXTAPI, com.welnonia.fisher.opensdk.interfaces.a {
    public Context context;
    public String appId;

    @Override
    public void a(Intent intent, IBXTAPIEventHandler handler) {
        BaseResponse response;
        Bundle extras = intent.getExtras();
        // An Intent without extras gets a response of type 0 with errCode 2003 and an error
        // message.
        if (extras == null) {
            response = new BaseResponse() {
                @Override
                public int getType() {
                    return 0;
                }
            };
            response.errCode = 2003;
            response.errMsg = "不合法的参数";
        } else if (extras.getInt("_bxtapi_command_type", 0) == SendAuth.TYPE) {
            handler.onResponse(new SendAuth.Response(extras));
            return;
        } else {
            Log.e("BirdAPI.SDK.BaseBirdApiImplV4", "不支持的请求类型");
            // Other command types are logged and get a type-0 response with no errCode set here.
            response = new BaseResponse() {
                @Override
                public int getType() {
                    return 0;
                }
            };
        }
        handler.onResponse(response);
    }

    @Override
    public boolean openBXTApp() {
        // The install check runs first, so a missing app logs and returns false before
        // startActivity is reached.
        if (!isBXTAppInstalled()) {
            Log.e("BirdAPI.SDK.BaseBirdApiImplV4", "打开波星通失败，波星通App未安装");
            return false;
        }
        try {
            this.context.startActivity(this.context.getPackageManager().getLaunchIntentForPackage("com.welnonia.fisher"));
            return true;
        } catch (Exception e) {
            Log.e("BirdAPI.SDK.BaseBirdApiImplV4", "startActivity fail, exception = " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean isBXTAppInstalled() {
        try {
            // GET_SIGNATURES is asked for, but only a non-null result matters. Any exception,
            // including a missing package, counts as not installed.
            return this.context.getPackageManager().getPackageInfo("com.welnonia.fisher", PackageManager.GET_SIGNATURES) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseRequest request) {
        // -1 stays when the version lookup is skipped or throws NameNotFoundException; -1 is below
        // the minimum, so the request is then refused with 1003.
        int versionCode = -1;
        // TextUtils.isEmpty is true for both null and "", so either ends with code 1001.
        if (TextUtils.isEmpty(this.appId)) {
            ChannelHelper.sendAuthResponse(1001, "缺少appId参数", request.getState());
            return false;
        } else if (!isBXTAppInstalled()) {
            ChannelHelper.sendAuthResponse(1002, "波星通App没有安装，请先安装波星通App", request.getState());
            return false;
        } else {
            if (!com.welnonia.fisher.opensdk.utils.a.a("com.welnonia.fisher")) {
                try {
                    // The version is read through ChannelHelper's Application and the int
                    // versionCode field of PackageInfo.
                    PackageInfo packageInfo = ChannelHelper.getApplication().getPackageManager().getPackageInfo("com.welnonia.fisher", 0);
                    if (packageInfo != null) {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // The host app must be at least this version to handle sign requests
            if (versionCode < 20220810) {
                ChannelHelper.sendAuthResponse(1003, "波星通App版本过低，请先升级波星通App", request.getState());
                return false;
            }

            // The keys put after request.toBundle replace any same-named keys it wrote.
            Bundle bundle = new Bundle();
            request.toBundle(bundle);
            Intent intent = new Intent();
            intent.setClassName("com.welnonia.fisher", "com.welnonia.fisher.open.SignActivity");
            // This is the same value getSDKVersion returns.
            bundle.putInt("sdkVersion", com.welnonia.fisher.opensdk.constants.a.a);
            bundle.putString("appPackage", this.context.getPackageName());
            bundle.putString("appId", this.appId);
            bundle.putString("state", request.getState());
            intent.putExtras(bundle);
            // NEW_TASK is needed because context is the application context, not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                this.context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public BirdApiImpl(Context context, String appId) {
        // A null context throws NullPointerException before any field is set.
        Objects.requireNonNull(context, "context 不能为空");
        this.context = context.getApplicationContext();
        this.appId = appId;
        // ChannelHelper.init receives the original context, but it also stores that context's
        // application context.
        ChannelHelper.init(context);
    }

    @Override
    public int getSDKVersion() {
        return com.welnonia.fisher.opensdk.constants.a.a;
    }
}
