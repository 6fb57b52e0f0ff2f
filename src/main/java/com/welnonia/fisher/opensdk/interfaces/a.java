/*
 * Declares one method that takes an Intent and a handler whose onResponse gets a BaseResponse.
 */
package com.welnonia.fisher.opensdk.interfaces;

import android.content.Intent;

import com.welnonia.fisher.opensdk.openapi.IBXTAPIEventHandler;

public interface a {
    void a(Intent intent, IBXTAPIEventHandler handler);
}
