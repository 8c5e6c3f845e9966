/*
 * Tests the on-site class reservation screen for a trainee marked paid in setUp. Reserving takes
 * one place, leads to the bookings screen and is refused on a second try; a class another trainee
 * has filled is refused; and switching teaching point lists that point's classes. Helpers open the
 * screen from home, find a list row by its room text and read the message of the dialog a
 * reservation shows. row and text are also used by OrderDetailActivityTest.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiServiceHolder;
import app.api2.UserCache;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.OrderActivity;
import com.selvanix.beginner.ui.activity.OrderDetailActivity;
import fg.Api;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J18: reserve an on-site class, behind the fee gate. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
        // Marking the fee as paid opens the fee gate, so the screen lists classes instead of
        // stopping at payment.
        AppHost.backend().markPaid(user.getSfzmhm());
    }

    @After
    public void tearDown() {
        // System properties outlive a test, so this is cleared to keep later tests on the default
        // spinner handling.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    static OrderActivity openOrder() {
        return AppHost.open(AppHost.openMain(), R.id.round_reservation, OrderActivity.class);
    }

    /** Waits for the list's row of the given room. */
    static View row(Activity screen, String site) {
        RecyclerView list = screen.findViewById(R.id.rvOrder);
        View[] found = new View[1];
        AppHost.waitFor(() -> {
            // A forced measure and layout at 480x800 makes the adapter bind rows into child views
            // before each search.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            for (int i = 0; i < list.getChildCount(); i++) {
                // If several rows show the same room, the last one wins.
                if (text(list.getChildAt(i), R.id.tvClassSite).equals(site)) found[0] = list.getChildAt(i);
            }
            // The search repeats until the row appears, because the list fills after an
            // asynchronous load.
            return found[0] != null;
        });
        return found[0];
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String reserve(View row) {
        // Reset so getLatestDialog cannot return a dialog left from an earlier reservation.
        ShadowDialog.reset();
        row.findViewById(R.id.textSubmit).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void reservingTakesAPlaceOnceAndLeadsToTheBookings() {
        OrderActivity order = openOrder();
        View row = row(order, "一号教室(科目一)");
        // Strips the label to leave the count, e.g. "剩余名额5" gives 5.
        int left = Integer.parseInt(text(row, R.id.tvLeftSum).replace("剩余名额", ""));

        assertEquals("预约成功", reserve(row));
        // Cleared so the next started activity read is the one the positive answer starts.
        shadowOf(order).clearNextStartedActivities();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        OrderActivity again = openOrder();
        row = row(again, "一号教室(科目一)");
        // The reopened screen must show exactly one place fewer, proving the first booking was
        // counted once.
        assertEquals("剩余名额" + (left - 1), text(row, R.id.tvLeftSum));
        assertEquals("您已预约该课程，请勿重复预约", reserve(row));
        answer(DialogInterface.BUTTON_NEGATIVE);
        AppHost.waitFor(again::isFinishing);
    }

    @Test
    public void otherTeachingPointListsItsOwnClassesAndAFullClassIsRefused() {
        // The second trainee's booking of T1002 is what leaves the second room's class with no
        // places, as the assertions below expect.
        UserX other = AppHost.logInNewTrainee();
        ApiServiceHolder.Companion.getService().submitXcjy(other.getToken(), "T1002", "android", "YOUR_APP_SECRET",
                Api.INSTANCE.timeStamp()).blockingGet();
        // Logging in the second trainee replaced the cached user; putting the first back makes the
        // screen act for them.
        UserCache.Companion.getInstance().setUser(user);

        OrderActivity order = openOrder();
        View full = row(order, "二号教室(科目一)");
        assertEquals("剩余名额0", text(full, R.id.tvLeftSum));
        assertEquals("该课程名额已满，请选择其他课程", reserve(full));

        // As a device does: the selection is reported once the spinner is laid out again.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) order.findViewById(R.id.sp_teachpoint)).setSelection(1);
        // Index 1 is the other teaching point; its class must appear with a 14:00 start.
        assertTrue(text(row(order, "多媒体教室(科目一)"), R.id.tvClassTime).endsWith(" 14:00"));
    }
}
