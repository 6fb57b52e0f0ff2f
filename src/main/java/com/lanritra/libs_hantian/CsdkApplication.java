/*
 * Application subclass that binds a new HanTianXF_SDK into MainSDK when the base context is
 * attached. It then forwards the attach and create events to MainSDK and calls KyzhSdk.init on
 * create.
 */
package com.lanritra.libs_hantian;

import android.app.Application;
import android.content.Context;

import com.lanritra.basicprj.main.MainSDK;
import com.kyzh.sdk2.init.KyzhSdk;

public class CsdkApplication extends Application {

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MainSDK.bindCsdkManager(new HanTianXF_SDK());
    MainSDK.onAppAttachBaseContext(this,base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    MainSDK.onAppOnCreate(this);
    KyzhSdk.init(this);
  }
}
