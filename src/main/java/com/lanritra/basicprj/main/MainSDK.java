/*
 * Keeps the single bound adapter in a static field for the whole process, and binding again
 * replaces it. The two Application hooks forward to it only when an adapter is bound and otherwise
 * do nothing. So bindCsdkManager must run before them, or those hooks are lost.
 */
package com.lanritra.basicprj.main;

import android.app.Application;
import android.content.Context;

import com.lanritra.basicprj.inf.CsdkViewInf;

/**
 * The game's entry to the base SDK: holds the channel adapter bound at start and hands the
 * Application hooks on to it.
 */
public class MainSDK {
  private static CsdkViewInf csdkManager;

  public static void bindCsdkManager(CsdkViewInf manager) {
    csdkManager = manager;
  }

  public static CsdkViewInf getCsdkManager() {
    return csdkManager;
  }

  public static void onAppAttachBaseContext(Application app, Context base) {
    if (csdkManager != null) {
      csdkManager.csdkOnAppAttachBaseContext(app, base);
    }
  }

  public static void onAppOnCreate(Application app) {
    if (csdkManager != null) {
      csdkManager.csdkAppOnCreate(app);
    }
  }
}
