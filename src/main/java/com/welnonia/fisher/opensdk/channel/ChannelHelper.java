/*
 * Keeps a process-wide Application reference and uses it to send an authorization result back into
 * the running app. init must run before getApplication or sendAuthResponse, or getApplication
 * throws NullPointerException; the BirdApiImpl constructor calls init. sendAuthResponse puts the
 * code, message and state into a SendAuth.Response bundle and starts a fixed entry activity inside
 * the app's own package.
 */
package com.welnonia.fisher.opensdk.channel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnonia.fisher.opensdk.openapi.modelauth.SendAuth;

import java.util.Objects;

public class ChannelHelper {
    public static Application application;

    public static Application getApplication() {
        return Objects.requireNonNull(application, "reflect failed.");
    }

    public static void sendAuthResponse(int errCode, String errMsg, String state) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        SendAuth.Response response = new SendAuth.Response();
        response.errCode = errCode;
        response.errMsg = errMsg;
        response.state = state;
        response.toBundle(bundle);
        intent.putExtras(bundle);
        String packageName = getApplication().getPackageName();
        // The target class is built from the app's own package: for package "com.example.game" it
        // is "com.example.game.bxtapi.BXTEntryActivity".
        intent.setClassName(packageName, packageName + ".bxtapi.BXTEntryActivity");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
        // context, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        getApplication().startActivity(intent);
    }

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
    }
}
