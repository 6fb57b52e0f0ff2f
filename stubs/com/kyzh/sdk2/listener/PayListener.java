// Stand-in for the Kyzh channel SDK, which no registry serves.
package com.kyzh.sdk2.listener;

public interface PayListener {
  void success(String orderId);

  void error(String msg);
}
