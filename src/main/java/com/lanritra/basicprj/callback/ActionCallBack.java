/*
 * Codes the tests see: 1 for a sent role, 2 for a refused one, 5 for exit.
 */
package com.lanritra.basicprj.callback;

/**
 * The game's callback for a single action's result code and message.
 */
public interface ActionCallBack {
  void onActionResult(int code, String msg);
}
