/*
 * Writes only state, under the key "state", which BirdApiImplTest reads back from the sign-in
 * Intent's extras.
 */
package com.welnonia.fisher.opensdk.openapi.modelbase;

import android.os.Bundle;

/**
 * A request to the BXT app; state comes back unchanged in its answer.
 */
public class BaseRequest {
    public String state;

    public String getState() {
        return state;
    }

    public void toBundle(Bundle bundle) {
        bundle.putString("state", state);
    }
}
