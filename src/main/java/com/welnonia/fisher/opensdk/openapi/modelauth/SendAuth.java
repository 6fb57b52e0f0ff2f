/*
 * Defines the sign-in answer: Response extends BaseResponse's bundle form with the state from the
 * request, and reports TYPE as its command type.
 */
package com.welnonia.fisher.opensdk.openapi.modelauth;

import android.os.Bundle;

import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;

/**
 * Sign-in through the BXT app.
 */
public final class SendAuth {
    /** The command type of a sign-in. */
    public static final int TYPE = 1;

    public static class Response extends BaseResponse {
        public String state;

        public Response() {
        }

        /**
         * Rebuilds the answer from Intent extras, as the tests do with getExtras().
         */
        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_bxtapi_sendauth_resp_state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // A missing key leaves state null, as Bundle.getString does for any absent key.
            state = bundle.getString("_bxtapi_sendauth_resp_state");
        }
    }
}
