// Stand-in for the Kyzh channel SDK, which no registry serves.
package com.kyzh.sdk2.listener;

public interface AccountListener {
  void success(String token, String userId);

  void error(String msg);
}
