// Stand-in for the Kyzh channel SDK, which no registry serves.
package com.kyzh.sdk2.init;

import android.app.Application;

public class KyzhSdk {
  public static Application application;

  public static void init(Application app) {
    if (application != app) {
      // A new Application is a new process: the channel starts with nothing kept.
      KyzhManager.instance = new KyzhManager();
    }
    application = app;
  }
}
