/*
 * Tests the booking list reached through the records hub. With no bookings it shows the no-record
 * text and hides the header. After a booking made with the same API call the reservation screen
 * uses, the list shows that class's time, code and booked state. Row lookup reuses
 * OrderActivityTest's helpers.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.view.View;
import app.api2.ApiServiceHolder;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.OrderDetailActivity;
import com.selvanix.beginner.ui.activity.StudyDetailActivity;
import fg.Api;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvanix.beginner.OrderActivityTest.text;
import static com.selvanix.beginner.AppHost.open;
import static com.selvanix.beginner.AppHost.openMain;
import static org.junit.Assert.*;

/** J23: my class bookings, from the records hub. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    private static OrderDetailActivity openBookings() {
        // Two hops: the home screen's records button opens the hub, and the hub's label opens the
        // bookings screen.
        StudyDetailActivity hub = open(openMain(), R.id.round_studyDetail, StudyDetailActivity.class);
        return open(hub, R.id.tvOrderDetail, OrderDetailActivity.class);
    }

    @Test
    public void noRecordTextUntilABookingIsListed() {
        Activity empty = openBookings();
        AppHost.waitFor(() -> empty.findViewById(R.id.tvOrderNoRecord).getVisibility() == View.VISIBLE);
        // The header is made INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.llHeader).getVisibility());

        // The reservation screen's own call (J18).
        ApiServiceHolder.Companion.getService().submitXcjy(user.getToken(), "T1001", "android", "YOUR_APP_SECRET",
                Api.INSTANCE.timeStamp()).blockingGet();
        // A new screen is opened because the first one loaded its list before the booking existed.
        Activity listed = openBookings();
        AppHost.waitFor(() -> listed.findViewById(R.id.llHeader).getVisibility() == View.VISIBLE);
        View row = OrderActivityTest.row(listed, "一号教室");
        // The date is computed as three days after today, so the check holds on any run date.
        assertEquals(LocalDate.now().plusDays(3) + " 08:30", text(row, R.id.tvClassTime));
        // On this screen the left-sum field shows the course code, not remaining places.
        assertEquals("K1", text(row, R.id.tvLeftSum));
        assertEquals("已预约", text(row, R.id.textSubmit));
    }
}
