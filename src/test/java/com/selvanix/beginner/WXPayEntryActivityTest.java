/*
 * Test of WXPayEntryActivity receiving a WeChat Pay result. payResult puts a PayResp with the
 * given errCode into a bundle and sends it to WXPayEntryActivity through MMessageActV2. It then
 * builds the activity from the intent that send started and checks its toast and that it finishes.
 * One test runs success (0) and then user cancel (-2) in the same process.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.selvanix.beginner.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the WeChat Pay result, handed over as WeChat does, through the SDK's own message channel. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private static void payResult(int errCode, String toast) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        // The response writes its own fields, errCode among them, into the bundle the channel
        // carries.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = "com.selvanix.beginner";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        Application app = RuntimeEnvironment.getApplication();
        // send returns true once it has started the target activity from the application context.
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric records started intents rather than launching them, so the intent is taken
        // from the application's shadow and built here.
        Activity screen = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void successOrFailureIsToldAndTheScreenCloses() {
        AppHost.newProcess();
        payResult(0, "支付成功");
        // -2 is the SDK's user-cancel code; the screen reports it with the same failure toast as
        // any non-zero code.
        payResult(-2, "支付失败");
    }
}
