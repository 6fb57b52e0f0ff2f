/*
 * Has one method, so a lambda or a reference such as responses::add fits it.
 */
package com.welnonia.fisher.opensdk.openapi;

import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;

public interface IBXTAPIEventHandler {
    void onResponse(BaseResponse response);
}
