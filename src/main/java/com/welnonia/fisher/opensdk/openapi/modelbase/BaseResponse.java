/*
 * Writes the command type, code and message to a Bundle. fromBundle reads back only the code and
 * message, since the subclass's getType() supplies the type.
 */
package com.welnonia.fisher.opensdk.openapi.modelbase;

import android.os.Bundle;

/**
 * An answer from the BXT app; getType() tells which command it answers.
 */
public abstract class BaseResponse {
    public int errCode;
    public String errMsg;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_bxtapi_command_type", getType());
        bundle.putInt("_bxtapi_baseresp_errcode", errCode);
        bundle.putString("_bxtapi_baseresp_errmsg", errMsg);
    }

    public void fromBundle(Bundle bundle) {
        // Absent keys read as errCode 0 and errMsg null.
        errCode = bundle.getInt("_bxtapi_baseresp_errcode");
        errMsg = bundle.getString("_bxtapi_baseresp_errmsg");
    }
}
