/*
 * Tests the study-records hub and two of the screens it opens. Video records show the no-record
 * text until a study log exists, then list it after a refresh. On-site records list a booking with
 * its date range, state and room. fromHub builds the home screen and hub by hand and returns the
 * intent the hub starts, which open() checks against the expected class before building it. texts
 * and firstImage walk a row's view tree, so the assertions need no row layout ids.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiServiceHolder;
import com.selvanix.beginner.model.entity.Date;
import com.selvanix.beginner.model.entity.SiteStudyDetail;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.MainActivity;
import com.selvanix.beginner.ui.activity.NetStudyDetailActivity;
import com.selvanix.beginner.ui.activity.OrderDetailActivity;
import com.selvanix.beginner.ui.activity.SiteStudyDetailActivity;
import com.selvanix.beginner.ui.activity.StudyDetailActivity;
import com.selvanix.beginner.viewmodel.StudyDetailViewModel;
import fg.Api;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 records hub, J22 video records, J24 site records. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordsTest {

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    /** Personal centre → round_studyDetail → the hub; returns the intent the hub starts for one label. */
    private static Intent fromHub(int label) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The personal centre's button may not be in the view tree at once, so the click waits for
        // it.
        AppHost.waitFor(() -> main.findViewById(R.id.round_studyDetail) != null);
        main.findViewById(R.id.round_studyDetail).performClick();
        Intent hubIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyDetailActivity.class.getName(), hubIntent.getComponent().getClassName());
        Activity hub = Robolectric.buildActivity(StudyDetailActivity.class, hubIntent).setup().get();
        hub.findViewById(label).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails with both class names when the hub started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void hubOpensTheThreeRecordScreens() {
        assertNotNull(open(NetStudyDetailActivity.class, fromHub(R.id.tvNet)));
        assertNotNull(open(OrderDetailActivity.class, fromHub(R.id.tvOrderDetail)));
        assertNotNull(open(SiteStudyDetailActivity.class, fromHub(R.id.tvSite)));
    }

    @Test
    public void videoRecordsListTheStudyLogsAfterRefresh() {
        Activity screen = open(NetStudyDetailActivity.class, fromHub(R.id.tvNet));
        View noRecord = screen.findViewById(R.id.tvOrderNoRecord);
        RecyclerView list = screen.findViewById(R.id.rvNetStudy);
        // Fetches the screen's own view model from its store; a non-null message marks that the
        // first load has finished.
        StudyDetailViewModel model = new ViewModelProvider((ViewModelStoreOwner) screen).get(StudyDetailViewModel.class);
        AppHost.waitFor(() -> model.getMessageData().getValue() != null);
        // Empty state: the no-record text is shown and the list is hidden.
        assertTrue(noRecord.isShown());
        assertFalse(list.isShown()); // the list covers the no-record text once records come
        assertEquals(0, list.getChildCount());

        // The ID-photo screen's upload, then the video screen's log when a video starts.
        ApiServiceHolder.Companion.getService().updatePhoto(user.getToken(), photo(), "android", "YOUR_APP_SECRET",
                Api.INSTANCE.timeStamp()).blockingGet();
        // State "0" logs the video as started, which the row reports as not passed.
        ApiServiceHolder.Companion.getService().saveStudyLog(user.getToken(), "V01", "0", "android", "YOUR_APP_SECRET",
                Api.INSTANCE.timeStamp()).blockingGet();
        // The screen does not reload by itself; the refresh button fetches the new log.
        screen.findViewById(R.id.btn_refresh).performClick();
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertNotNull(list.getLayoutManager());
        assertTrue(list.isShown());
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("道路交通安全法律法规"));
        assertTrue(texts(row).contains("未通过"));
        // The row's image loads asynchronously, so its drawable is awaited.
        AppHost.waitFor(() -> firstImage(row).getDrawable() != null);
    }

    @Test
    public void siteRecordsShowBookingsWithDateStateAndRoom() {
        Activity empty = open(SiteStudyDetailActivity.class, fromHub(R.id.tvSite));
        // Opened before any booking, the screen shows the no-record text.
        AppHost.waitFor(() -> empty.findViewById(R.id.tvOrderNoRecord).isShown());

        ApiServiceHolder.Companion.getService().submitXcjy(user.getToken(), "T1001", "android", "YOUR_APP_SECRET",
                Api.INSTANCE.timeStamp()).blockingGet();
        Activity screen = open(SiteStudyDetailActivity.class, fromHub(R.id.tvSite));
        RecyclerView list = screen.findViewById(R.id.rvNetStudy);
        AppHost.waitFor(() -> list.getChildCount() == 1);
        String row = texts(list.getChildAt(0));
        // (?s) lets . cross the newlines texts() adds, so the time range, state and room only need
        // to appear in that order.
        assertTrue(row, row.matches("(?s).*\\d{4}-\\d\\d-\\d\\d 08:30至11:30.*未完成.*一号教室.*"));
        assertFalse(screen.findViewById(R.id.tvOrderNoRecord).isShown());
    }

    @Test
    public void siteStudyStateTexts() {
        String[] expected = {"未完成", "已完成", "旷课", ""};
        String[] states = {"0", "1", "2", "9"};
        for (int i = 0; i < states.length; i++) {
            // Only the state argument changes; "9" lies outside the known states and gives an
            // empty text.
            SiteStudyDetail d = new SiteStudyDetail("11:30", "K1", "", "", "", "", "08:30", states[i], new Date(0), "", "");
            assertEquals(expected[i], d.getStudyState().toString());
        }
    }

    /**
     * Depth-first concatenation of every TextView's text, each followed by a newline; other leaf
     * views add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) s.append(texts(g.getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Depth-first search returning the first ImageView, or null when the tree has none.
     */
    private static ImageView firstImage(View v) {
        if (v instanceof ImageView) return (ImageView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ImageView found = firstImage(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A JPEG as the ID-photo screen uploads it (base64). */
    private static String photo() {
        // Encoded with Java's standard Base64 encoder, which adds no line breaks; an IOException
        // becomes unchecked so the helper can be used inline in an expression.
        try (java.io.InputStream in = StudyRecordsTest.class.getResourceAsStream("/backend/placeholder.jpg")) {
            return java.util.Base64.getEncoder().encodeToString(in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
