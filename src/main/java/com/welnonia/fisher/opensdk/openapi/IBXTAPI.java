/*
 * sendReq returns false when it cannot send, and BirdApiImplTest expects an answer with an error
 * code to reach the entry activity even then.
 */
package com.welnonia.fisher.opensdk.openapi;

import com.welnonia.fisher.opensdk.openapi.modelbase.BaseRequest;

/**
 * An app's way to the BXT app: open it, or send it a request that it answers to the app's
 * bxtapi.BXTEntryActivity.
 */
public interface IBXTAPI {
    boolean openBXTApp();

    boolean isBXTAppInstalled();

    boolean sendReq(BaseRequest request);

    int getSDKVersion();
}
