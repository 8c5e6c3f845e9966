/*
 * Robolectric tests of playing a course video started from the learning list. setUp opens the main
 * screen through LearningCenterTest helpers and waits until the list reads first unwatched, then
 * two locked. The tests cover playing to the end (RESULT_OK, next video unlocked, record ispass
 * "1"), a start with no extras, and leaving early through a confirm dialog (RESULT_CANCELED,
 * ispass stays "0"). tapFirst returns the intent the list starts, and records reads the trainee's
 * study records back from the service.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiServiceHolder;
import com.selvanix.beginner.model.entity.NetStudyDetail;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.VideoActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.selvanix.beginner.LearningCenterTest.alert;
import static com.selvanix.beginner.LearningCenterTest.message;
import static com.selvanix.beginner.LearningCenterTest.row;
import static com.selvanix.beginner.LearningCenterTest.states;
import static com.selvanix.beginner.LearningCenterTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: watching a course video from the list, with the study logged at its start and end. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Set in setUp; records needs the trainee's token.
     */
    private UserX user;
    private Activity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
        main = LearningCenterTest.openMain();
        list = main.findViewById(R.id.recycler_view);
        // states joins each row's state followed by a space, hence the trailing space.
        AppHost.waitFor(() -> states(list).equals("未观看 已锁定 已锁定 "));
    }

    @Test
    public void watchingTheOpenVideoToItsEndUnlocksTheNext() {
        // Tapping the open first row shows the start toast and starts VideoActivity with a
        // "message" bundle holding the contentId.
        Intent play = tapFirst();
        assertEquals("开始学习：道路交通安全法律法规", ShadowToast.getTextOfLatestToast());
        assertEquals("V01", play.getBundleExtra("message").getString("contentId"));
        Activity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        // Moves the main looper clock two seconds forward, after which the video screen finishes
        // by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.waitFor(video::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());

        // Robolectric doesn't pass a separately built activity's result back to main, so the
        // result is delivered here by hand.
        shadowOf(main).receiveResult(play, Activity.RESULT_OK, null);
        until(() -> states(list).equals("已完成 未观看 已锁定 "));
        assertEquals("1", records().get(0).getIspass());
    }

    @Test
    public void aStartWithoutTheMessageEndsWithAToast() {
        // Built with no intent extras, so there is no "message" bundle: the screen finishes at
        // once with a toast.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertTrue(video.isFinishing());
        assertEquals("无法播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingEarlyAsksFirstAndLogsNothing() {
        Intent play = tapFirst();
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, play).setup();
        VideoActivity video = controller.get();
        // finish() stands in for back here; it brings up the confirm dialog instead of closing the
        // screen.
        video.finish(); // where back ends on a screen that isn't the task's root
        AlertDialog ask = alert();
        assertEquals("您一旦退出当前页面，当前学习记录将不会保存", message(ask, android.R.id.message));
        // The negative button keeps watching: the dialog closes and the screen stays.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing() || video.isFinishing());

        video.finish();
        // A second finish asks again; the positive button really ends the screen with
        // RESULT_CANCELED.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(video).getResultCode());
        // Destroying the screen and running two more seconds gives any end-of-study logging time
        // to run; the first record must still have ispass "0".
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.waitFor(() -> true);
        assertEquals("0", records().get(0).getIspass());
    }

    private Intent tapFirst() {
        row(list, 0).performClick();
        return LearningCenterTest.videoStarted(main);
    }

    /**
     * Study records for the setUp trainee; index 0 is checked as the first course in the list.
     */
    private List<NetStudyDetail> records() {
        return ApiServiceHolder.Companion.getService()
                .getNetworkStudyRecord(user.getToken(), "android", "YOUR_APP_SECRET", "0").blockingGet().getResult();
    }
}
