/*
 * Opens the invoice screen from MainActivity for a newly logged-in trainee and works on the list's
 * first row. send() enters an address in that row's MaterialDialog and presses its positive
 * button, and printed() reads the row's printed flag.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiServiceHolder;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.EinvoiceActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import fg.Api;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J20: the e-invoices of the trainee's payments, one e-mailed on request. */
@RunWith(RobolectricTestRunner.class)
public class EinvoiceActivityTest {

    private static final int POSITIVE = com.afollestad.materialdialogs.R.id.md_button_positive;

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    /** Personal centre → round_einvoice → the invoice screen. */
    private static Activity openInvoices() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // round_einvoice may not exist right after setup, so the test waits until it is added.
        AppHost.waitFor(() -> main.findViewById(R.id.round_einvoice) != null);
        main.findViewById(R.id.round_einvoice).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EinvoiceActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EinvoiceActivity.class, intent).setup().get();
    }

    /** Clicks the row's send label, types the address into the dialog and submits it. */
    private static void send(RecyclerView list, String address) {
        list.getChildAt(0).findViewById(R.id.tvSend).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField((MaterialDialog) dialog).setText(address);
        dialog.findViewById(POSITIVE).performClick();
        // The dialog closes on the positive click even for a malformed address, and the refusal
        // shows afterwards as a toast.
        assertFalse(dialog.isShowing());
    }

    private static String printed(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvIsprintEvoice)).getText().toString();
    }

    @Test
    public void paymentsInvoiceIsEmailedAndTheListReloads() {
        AppHost.backend().markPaid(user.getSfzmhm());
        Activity screen = openInvoices();
        RecyclerView list = screen.findViewById(R.id.rv_einvocie);
        // After one payment the list holds exactly one row.
        AppHost.waitFor(() -> list.getChildCount() == 1);
        TextView amount = list.getChildAt(0).findViewById(R.id.tvAmountEinvocie);
        assertEquals("120.00", amount.getText().toString());
        assertEquals("否", printed(list));

        send(list, "zhang.san@example.com");
        // The printed flag changes only after the send request returns and the list reloads.
        AppHost.waitFor(() -> "是".equals(printed(list)));
        assertEquals("电子发票已发送至zhang.san@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noInvoiceShowsTheNoRecordTextAndAMalformedAddressIsRefused() {
        Activity empty = openInvoices();
        // Before any payment the list is empty and the no-record view shows.
        AppHost.waitFor(() -> empty.findViewById(R.id.tvOrderNoRecord).isShown());

        AppHost.backend().markPaid(user.getSfzmhm());
        // A second screen is opened after paying, so the list is loaded again from the backend.
        Activity screen = openInvoices();
        RecyclerView list = screen.findViewById(R.id.rv_einvocie);
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertFalse(screen.findViewById(R.id.tvOrderNoRecord).isShown());
        for (String bad : new String[]{"trainee.mail.example.com", "trainee@example", "trainee@example.c", ""}) {
            // Resetting toasts keeps the toast from the previous address from passing this check.
            ShadowToast.reset();
            send(list, bad);
            // One idle of the main looper precedes the assertion, so the refusal is expected
            // without any reply from the backend.
            AppHost.waitFor(() -> true);
            // The bad address is the assertion message, so a failure names the address that got
            // through.
            assertEquals(bad, "请输入正确的电子邮箱地址", ShadowToast.getTextOfLatestToast());
        }
        // The print flag read through the API is unchanged, so none of the rejected addresses
        // caused a send. Api.INSTANCE is how Java reaches the Kotlin object.
        assertEquals("0", ApiServiceHolder.Companion.getService().printList(user.getToken(), "android", "YOUR_APP_SECRET",
                Api.INSTANCE.timeStamp()).blockingGet().getResult().get(0).getPrint());
    }
}
