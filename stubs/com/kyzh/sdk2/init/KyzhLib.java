// Stand-in for the Kyzh channel SDK, which no registry serves.
package com.kyzh.sdk2.init;

import com.kyzh.sdk2.listener.AccountListener;

public class KyzhLib {
  static AccountListener changeSmallListener;

  public static void setChangeSmallListener(AccountListener listener) {
    changeSmallListener = listener;
  }
}
