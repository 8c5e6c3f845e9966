/*
 * Tests the learning page's video list against the test backend. Study logs saved through the
 * app's API service decide which rows read done, open or locked. A row is open when it is the
 * first row or when the row before it is done. Row states are read from each bound row's status
 * text after a forced layout, and assertions poll through AppHost.waitFor or until. The third test
 * bypasses the backend by submitting hand-made rows straight to the adapter.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiServiceHolder;
import app.ui.VideoListAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.model.entity.VideoInfo;
import com.selvanix.beginner.model.entity.VideoState;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import com.selvanix.beginner.ui.activity.VideoActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J28: the course videos on MainActivity's second page, unlocked one after another. */
@RunWith(RobolectricTestRunner.class)
public class LearningCenterTest {

    /**
     * The trainee logged in by setUp; its token signs the study logs that learned saves.
     */
    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    @Test
    public void listShowsDoneOpenLockedFromTheBackendAndRefreshes() {
        learned("V01");
        Activity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // states puts a space after each row, so three rows read "A B C ". With only V01 done, the
        // second row opens and the third stays locked.
        until(() -> states(list).equals("已完成 未观看 已锁定 "));
        // The cover URL is the beginner.image.baseUrl system property followed by the image name
        // and .jpg.
        assertEquals(System.getProperty("beginner.image.baseUrl") + "5a1f0c01.jpg", item(list, 0).getSrc());
        // Only the open row is clickable; done and locked rows are disabled.
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(row(list, 0).isEnabled(), row(list, 1).isEnabled(), row(list, 2).isEnabled()));

        learned("V02");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the indicator closes 1 s after a load
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_learn)).autoRefresh();
        until(() -> states(list).equals("已完成 已完成 未观看 "));
    }

    @Test
    public void unlockRuleAndTheOfferToSubmitOnceAllAreLearned() {
        learned("V02");
        Activity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // With only V02 done, V01 is open as the first row and V03 is open because V02 before it
        // is done.
        AppHost.waitFor(() -> states(list).equals("未观看 已完成 未观看 "));

        // Clicking the open third row must start the player.
        row(list, 2).performClick();
        Intent video = videoStarted(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        learned("V01");
        learned("V03");
        // Handing the player's OK result back makes the page reload. By then all three logs exist,
        // so the offer to submit appears.
        shadowOf(main).receiveResult(video, Activity.RESULT_OK, null);
        until(() -> states(list).equals("已完成 已完成 已完成 ")); // the list's diff lands after the offer shows
        AlertDialog offer = alert();
        assertEquals("您已经学完所有课件，是否提交审核？", message(offer, android.R.id.message));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the offer replaces it with a new dialog, which reports that the submission
        // was sent.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != offer);
        assertEquals("已提交审核，请等待审核结果", message(ShadowDialog.getLatestDialog(), com.afollestad.materialdialogs.R.id.md_text_message));
    }

    @Test
    public void emptyMediaPathAndUnknownVideoAreRefused() {
        Activity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> states(list).equals("未观看 已锁定 已锁定 "));
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();

        // A row whose fifth VideoInfo argument is empty is refused with a toast before anything
        // starts.
        adapter.submitList(Arrays.asList(state(new VideoInfo("V00", "", "1", "0", "", "600", "无路径"))));
        AppHost.waitFor(() -> item(list, 0).getTitle().equals("无路径"));
        row(list, 0).performClick();
        assertEquals("vid不能为空", ShadowToast.getTextOfLatestToast());

        // A video id the backend doesn't know passes the local check, but the lookup answers with
        // an alert and no player starts.
        adapter.submitList(Arrays.asList(state(new VideoInfo("V99", "", "1", "0", "5a1f0c99", "600", "未知"))));
        AppHost.waitFor(() -> item(list, 0).getTitle().equals("未知"));
        row(list, 0).performClick();
        AppHost.waitFor(() -> alert() != null);
        assertEquals("课件不存在", message(alert(), android.R.id.message));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Logs a video's completion with the backend, as the player's end does. */
    private void learned(String contentId) {
        // Saves a completion log straight through the API service. blockingGet waits for the
        // answer, so the backend state has changed before the next step runs.
        ApiServiceHolder.Companion.getService().saveStudyLog(user.getToken(), contentId, "1", "android", "YOUR_APP_SECRET", "0").blockingGet();
    }

    /** Reaches MainActivity the way the app does: LoginActivity forwards a logged-in trainee. */
    static Activity openMain() {
        // Selects the learning tab after reaching the main screen, because the list lives on that
        // page.
        Activity main = AppHost.openMain();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_learn);
        return main;
    }

    static Intent videoStarted(Activity main) {
        // The player may start later, so this polls with peek, which leaves the intent queued.
        // Then getNextStartedActivity removes it, so a later call sees only newer starts.
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        return play;
    }

    static String states(RecyclerView list) {
        layout(list);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // When any row has no bound holder yet, the result is "", so a polled comparison fails
            // and is retried instead of throwing.
            if (holder == null) return "";
            s.append(((TextView) holder.itemView.findViewById(R.id.textTip)).getText()).append(' ');
        }
        return s.toString();
    }

    static View row(RecyclerView list, int i) {
        layout(list);
        // Throws NullPointerException when row i has not been laid out and bound.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits while the main looper's clock runs on, for animations and frames. */
    static void until(BooleanSupplier condition) {
        AppHost.waitFor(() -> {
            // Each poll moves the main looper's clock on 50 ms, so delayed posts, animations and
            // list diffs get to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The latest dialog, when it is an AlertDialog (the app's alerts are AppCompat's). */
    static AlertDialog alert() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Gives null when there is no dialog or when the latest one is another kind, such as a
        // material dialog.
        return latest instanceof AlertDialog ? (AlertDialog) latest : null;
    }

    static String message(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static VideoState item(RecyclerView list, int i) {
        // Reads the adapter's current list rather than the views, so it reflects a submitted list
        // as soon as the diff has applied.
        return ((VideoListAdapter) list.getAdapter()).getCurrentList().get(i);
    }

    private static VideoState state(VideoInfo info) {
        // Wraps the info as an enabled, open row, titled from the info, in the orange colour.
        return new VideoState(info.getTitle(), "", "未观看", R.color.orange, true, info);
    }

    private static void layout(RecyclerView list) {
        // An exact 720 by 4000 size lets every row of these short lists fit, so the RecyclerView
        // binds a holder for each one; it binds only rows inside its bounds.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }
}
