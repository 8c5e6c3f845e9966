/*
 * Robolectric tests for the fee screen and the main-screen buttons that lead to it. An unpaid
 * trainee is sent to ToPayActivity from the pay, reservation and booking buttons, a trainee
 * registered on site gets a dialog, and a paid trainee gets a toast. setUp gives each test a new
 * AppHost process and a newly logged-in trainee. openToPay waits for the amount to load before the
 * payment choices are clicked. toastAfter has no access modifier, so other tests in the package
 * call it as well.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;
import app.api2.ApiServiceHolder;
import app.api2.UserCache;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import com.selvanix.beginner.ui.activity.ToPayActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static com.selvanix.beginner.AppHost.open;
import static com.selvanix.beginner.AppHost.openMain;
import static org.robolectric.Shadows.shadowOf;

/** J13 fee status and gates, J14 Alipay, J15 WeChat Pay; the helpers serve the other screens' tests. */
@RunWith(RobolectricTestRunner.class)
public class ToPayActivityTest {

    /**
     * setUp keeps this trainee so paidTraineeIsToldSo can mark the same ID number as paid on the
     * backend.
     */
    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    /**
     * Resets the toast record first, so a toast left by an earlier step can't pass for this
     * click's; then waits until any toast exists and returns the latest text.
     */
    static String toastAfter(Runnable click) {
        ShadowToast.reset();
        click.run();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The amount is filled in only after the screen opens, so the wait keeps the assert from
     * reading empty text. Clearing the started activities drops whatever opening queued, so a
     * later assertNull sees only what the test's own clicks start.
     */
    private ToPayActivity openToPay() {
        ToPayActivity pay = open(openMain(), R.id.round_pay, ToPayActivity.class);
        TextView amount = pay.findViewById(R.id.tvAmount);
        AppHost.waitFor(() -> amount.getText().length() > 0);
        assertEquals("订单金额：¥120.00", amount.getText().toString());
        shadowOf(pay).clearNextStartedActivities();
        return pay;
    }

    private static boolean checked(Activity pay, int id) {
        return ((CheckBox) pay.findViewById(id)).isChecked();
    }

    @Test
    public void unpaidTraineeIsSentToPayFromEachGateOnce() {
        // Keeps the controller, not just the activity, so the test can recreate MainActivity; its
        // intent is the one LoginActivity starts on setup.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(Robolectric.buildActivity(LoginActivity.class).setup().get()).getNextStartedActivity()).setup();
        open(main.get(), R.id.round_pay, ToPayActivity.class);
        open(main.get(), R.id.round_reservation, ToPayActivity.class);
        open(main.get(), R.id.round_book, ToPayActivity.class);
        main.recreate(); // a turned screen: the answers above open nothing again
        AppHost.waitFor(() -> true);
        // Drains every intent still queued; each must lack a component, so none of them is a
        // second start of ToPayActivity after recreation.
        for (Intent next; (next = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent()); // only the permission request
        }
    }

    @Test
    public void traineeRegisteredOnSiteIsToldToPayThere() {
        // Replaces the setUp trainee in the cache with a fixed login, the one the on-site dialog
        // below is expected for.
        UserCache.Companion.getInstance().setUser(ApiServiceHolder.Companion.getService()
                .login("330302198001010011", "13900000001", "android", "YOUR_APP_SECRET").blockingGet().getResult());
        MainActivity main = openMain();
        main.findViewById(R.id.round_pay).performClick();
        AppHost.dialog("请到教学点现场缴费");
        // Only the dialog appears; no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void paidTraineeIsToldSo() {
        AppHost.backend().markPaid(user.getSfzmhm());
        MainActivity main = openMain();
        assertEquals("您已缴费", toastAfter(() -> main.findViewById(R.id.round_pay).performClick()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void alipayAnswersUnpaidAndTheFailureDialogShows() {
        ToPayActivity pay = openToPay();
        // With no method checked, pressing pay gives a toast and nothing is sent.
        assertEquals("请选中支付方式", toastAfter(() -> pay.findViewById(R.id.btn_pay).performClick()));
        // Picking WeChat and then Alipay shows that a later choice unchecks the earlier one: only
        // cbAlipay stays checked.
        pay.findViewById(R.id.clWechat).performClick();
        pay.findViewById(R.id.clAlipay).performClick();
        assertTrue(checked(pay, R.id.cbAlipay) && !checked(pay, R.id.cbWechat) && !checked(pay, R.id.cbUnipay));

        pay.findViewById(R.id.btn_pay).performClick();
        // The dialog appears only after the payment answer arrives, hence the wait.
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("很抱歉，支付失败！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the failure closes the dialog but leaves the pay screen open and starts
        // nothing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> !dialog.isShowing());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void wechatPayRequestGoesToTheSdkWhichFindsNoWechat() {
        ToPayActivity pay = openToPay();
        pay.findViewById(R.id.clWechat).performClick();
        assertTrue(checked(pay, R.id.cbWechat) && !checked(pay, R.id.cbAlipay));
        // Cleared so the search below sees only the SDK lines this click writes.
        ShadowLog.clear();
        pay.findViewById(R.id.btn_pay).performClick();
        // The PayReq from wxzf's fields passes the SDK's checks; with no WeChat app the SDK answers false.
        AppHost.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("pay fail, wxappPayEntryClassname is null")));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionEndsTheScreen() {
        ToPayActivity pay = openToPay();
        // Hands back exactly the permissions the screen asked for. One denial is enough: granted
        // then denied still gives the rejection toast and finishes the screen.
        String[] asked = shadowOf(pay).getLastRequestedPermission().requestedPermissions;
        String toast = toastAfter(() -> pay.onRequestPermissionsResult(ToPayActivity.PHONE_PERMISSION_REQUEST, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        assertEquals(pay.getString(R.string.permission_rejected), toast);
        assertTrue(pay.isFinishing());
    }
}
