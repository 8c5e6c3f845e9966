/*
 * For one paid trainee, drives BookActivity's three pager tabs: page() selects a tab and returns
 * its fragment's view. After each submit, arrangementIs() checks that the pager went back to the
 * arrangement tab and waits for its reload.
 */
package com.selvanix.beginner;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.BookActivity;
import com.selvanix.beginner.ui.fragment.BookPickFragment;
import com.selvanix.beginner.ui.fragment.DetailFragment;
import com.selvanix.beginner.ui.fragment.PostFragment;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvanix.beginner.OrderActivityTest.text;
import static com.selvanix.beginner.AppHost.open;
import static com.selvanix.beginner.AppHost.openMain;
import static com.selvanix.beginner.ToPayActivityTest.toastAfter;
import static org.junit.Assert.*;

/** J19: how the textbook is received (J19a arrangement, J19b pick-up, J19c mail); its fee gate is in ToPayActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        // Each test gets a newly registered trainee with a distinct ID, on a cleared app state.
        user = AppHost.logInNewTrainee();
    }

    private static View page(BookActivity book, Class<? extends Fragment> type, int tab) {
        ((TabLayout) book.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Selecting the tab must also move the ViewPager to that index.
        assertEquals(tab, ((ViewPager) book.findViewById(R.id.vp)).getCurrentItem());
        // The fragment is found by type among those the manager holds, and requireView needs it to
        // already have a view.
        for (Fragment f : book.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError(type);
    }

    /** After a submit: the pager is back on the arrangement, which reloads to the new order type. */
    private static void arrangementIs(BookActivity book, View detail, String type) {
        assertEquals(0, ((ViewPager) book.findViewById(R.id.vp)).getCurrentItem());
        // The order type changes only once the reload request returns, so the test waits for it.
        AppHost.waitFor(() -> text(detail, R.id.tv_order_type).equals(type));
    }

    @Test
    public void pickUpOrMailChangesTheArrangementEmptyFieldsRefused() {
        AppHost.backend().markPaid(user.getSfzmhm());
        BookActivity book = open(openMain(), R.id.round_book, BookActivity.class);
        View detail = page(book, DetailFragment.class, 0);
        // The arrangement text arrives from the backend, so the test waits before reading it.
        AppHost.waitFor(() -> text(detail, R.id.tv_site).equals("温州市鹿城区学院路1号"));
        assertEquals(user.getLxdh(), text(detail, R.id.tv_tel));

        View pick = page(book, BookPickFragment.class, 1);
        assertEquals("领书日期不能为空", toastAfter(pick.findViewById(R.id.tv_submit)::performClick));
        CalendarView calendar = pick.findViewById(R.id.cal_date);
        Rect day = new Rect();
        // getBoundsForDate fills day with today's cell and returns false if the calendar doesn't
        // show that date.
        assertTrue(calendar.getBoundsForDate(System.currentTimeMillis(), day));
        // A down and then an up at the cell's centre taps the date as a finger would.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, day.exactCenterX(), day.exactCenterY(), 0));
        }
        // LocalDate.toString gives ISO yyyy-MM-dd, so tv_date must show the date in that form.
        String today = LocalDate.now().toString();
        assertEquals(today, text(pick, R.id.tv_date));
        assertEquals("提交成功", toastAfter(pick.findViewById(R.id.tv_submit)::performClick));
        arrangementIs(book, detail, "自取");
        assertEquals(today, text(detail, R.id.tv_order_date));

        View post = page(book, PostFragment.class, 2);
        // The area spinner is filled asynchronously, so the test waits for a selection before the
        // first submit.
        AppHost.waitFor(() -> ((Spinner) post.findViewById(R.id.sp_area)).getSelectedItem() != null);
        assertEquals("详细地址不能为空", toastAfter(post.findViewById(R.id.tv_submit)::performClick));
        ((EditText) post.findViewById(R.id.ed_location)).setText("学院路2号");
        assertEquals("提交成功", toastAfter(post.findViewById(R.id.tv_submit)::performClick));
        arrangementIs(book, detail, "邮寄");
        // The full mail address shown ends with the text typed into ed_location.
        assertEquals("浙江省温州市鹿城区学院路2号", text(detail, R.id.tv_post_site));
    }
}
