/*
 * Checks BirdApiImpl against Robolectric's package manager, where the BXT package is absent until
 * a test installs it with a chosen versionCode. Every Intent the library starts is read back from
 * the application's shadow, newest first. Answers go to the app's own bxtapi.BXTEntryActivity, and
 * their extras rebuild a SendAuth.Response, so a failed send is still answered.
 */
package com.welnonia.fisher.opensdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.welnonia.fisher.opensdk.channel.ChannelHelper;
import com.welnonia.fisher.opensdk.openapi.modelauth.SendAuth;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseRequest;
import com.welnonia.fisher.opensdk.openapi.modelbase.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** The BXT app is a package that a test installs, or not, in Robolectric's package manager. */
@RunWith(RobolectricTestRunner.class)
public class BirdApiImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());

    /**
     * Only the package name and versionCode are set; a second call with the same name replaces the
     * first entry.
     */
    private void installBXT(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.welnonia.fisher";
        info.versionCode = versionCode;
        packages.installPackage(info);
    }

    @Test
    public void opensTheBXTAppOnlyWhenInstalled() {
        BirdApiImpl api = new BirdApiImpl(app, "id1");
        assertFalse(api.isBXTAppInstalled());
        assertFalse(api.openBXTApp());
        // Without the package, nothing at all is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        installBXT(20220810);
        ComponentName main = new ComponentName("com.welnonia.fisher", "com.welnonia.fisher.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The package must offer an activity with a MAIN and LAUNCHER filter, and the test expects
        // that activity to be the one started.
        packages.addActivityIfNotPresent(main);
        packages.addIntentFilterForActivity(main, launcher);
        assertTrue(api.isBXTAppInstalled());
        assertTrue(api.openBXTApp());
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void sendReqAnswersEachFailureOrStartsSignIn() {
        BaseRequest request = new BaseRequest();
        request.state = "st";
        BirdApiImpl api = new BirdApiImpl(app, "id1");
        // Four sends, each failing on one thing in turn: an empty appId, no package, then
        // versionCode 20220809; only versionCode 20220810 gets through.
        assertFalse(new BirdApiImpl(app, "").sendReq(request));
        assertFalse(api.sendReq(request));
        installBXT(20220809);
        assertFalse(api.sendReq(request));
        installBXT(20220810);
        assertTrue(api.sendReq(request));

        // Robolectric hands back the newest start first.
        Intent sign = shadowOf(app).getNextStartedActivity();
        Bundle extras = sign.getExtras();
        assertEquals("com.welnonia.fisher.open.SignActivity", sign.getComponent().getClassName());
        // The sign-in Intent carries the SDK version, the calling app's package, the appId and the
        // request's state.
        assertEquals(api.getSDKVersion(), extras.getInt("sdkVersion"));
        assertEquals(String.join(" ", app.getPackageName(), "id1", "st"), String.join(" ",
                extras.getString("appPackage"), extras.getString("appId"), extras.getString("state")));
        // Each failed send also started an answer. Read newest first, the versionCode,
        // missing-package and empty-appId failures give 1003, 1002 and 1001, and each keeps state
        // st.
        for (int code : new int[] {1003, 1002, 1001}) {
            Intent answer = shadowOf(app).getNextStartedActivity();
            assertEquals(app.getPackageName() + ".bxtapi.BXTEntryActivity", answer.getComponent().getClassName());
            SendAuth.Response response = new SendAuth.Response(answer.getExtras());
            assertEquals(code + " st", response.errCode + " " + response.state);
        }
    }

    @Test
    public void handsTheAnswerBackAsASendAuthResponse() {
        BirdApiImpl api = new BirdApiImpl(app, "id1");
        List<BaseResponse> responses = new ArrayList<>();
        // Starts the answer Intent with code 0, message ok and state st, which is fetched next.
        ChannelHelper.sendAuthResponse(0, "ok", "st");
        api.a(shadowOf(app).getNextStartedActivity(), responses::add);
        // An Intent with no extras is still answered, with errCode 2003.
        api.a(new Intent(), responses::add);
        SendAuth.Response response = (SendAuth.Response) responses.get(0);
        assertEquals("0 ok st", response.errCode + " " + response.errMsg + " " + response.state);
        assertEquals(2003, responses.get(1).errCode);
    }
}
