/*
 * Covers the login screen. It tests logging in with id and phone, forwarding when a trainee or an
 * admin is already cached, and the get-code lookup that copies text to the clipboard. It also
 * tests the backend's notice and maintenance dialogs, and the local checks on the two fields. Each
 * test starts a fresh app process. The static helpers are also called from GuideActivityTest and
 * LogoutTest. started and press consume queued state: started removes the next started intent, and
 * press drains the main looper.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.api2.UserCache;
import com.selvanix.beginner.model.entity.Admin;
import com.selvanix.beginner.model.entity.User;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.AdminActivity;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 log in, J3 get code, J4 the notice, all on LoginActivity; and the fields login refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppHost.newProcess();
    }

    @Test
    public void loggingInSavesTheTraineeAndACachedTraineeOrAdminForwardsAtOnce() {
        UserCache cache = UserCache.Companion.getInstance();
        UserX earlier = registeredNotLoggedIn();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, earlier.getSfzmhm(), earlier.getLxdh());
        login.findViewById(R.id.login_btn).performClick();
        // Login finishes the screen only after the backend answers, so this waits instead of
        // asserting at once.
        AppHost.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        User saved = cache.getUser();
        assertEquals(earlier.getSfzmhm(), saved.getSfzmhm());
        // The cached trainee gets a fresh token from this login, not the one issued at
        // registration.
        assertNotEquals(earlier.getToken(), saved.getToken());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a trainee cached, setup alone finishes the screen and forwards, with no click
        // needed.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), started(again));

        cache.clearUser();
        // With no trainee cached, a cached admin sends the screen to AdminActivity instead.
        cache.setAdmin(new Admin("9001", "admin", "王老师", "101"));
        LoginActivity admin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(admin.isFinishing());
        assertEquals(AdminActivity.class.getName(), started(admin));
    }

    @Test
    public void getCodeFindsTheAccountCopiesTheTextAndWarnsThatWeChatIsMissing() {
        UserX trainee = registeredNotLoggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no WeChat on this device
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, trainee.getSfzmhm(), trainee.getLxdh());
        login.findViewById(R.id.code_btn).performClick();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the string resource filled in with the text the backend returned for this
        // account.
        assertEquals(login.getString(R.string.login_format_msg_dialog, "学员张三已注册"),
                shadowOf(dialog).getMessage().toString());

        // Confirming copies the account text to the clipboard and then tries to open WeChat. With
        // checkActivities on, that start throws because nothing resolves it, and the screen shows
        // the warning toast.
        press(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        ClipboardManager clipboard = login.getSystemService(ClipboardManager.class);
        assertEquals("demo-account", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(login.getString(R.string.login_no_wechat_warn), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoticeShowsOnTheTopScreenAndMaintenanceExitsTheApp() {
        try {
            AppHost.backend().setNotice("本周六晚系统升级", false);
            LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Dialog notice = AppHost.dialog("本周六晚系统升级");
            TextView confirm = notice.findViewById(android.R.id.button1);
            TypedValue background = new TypedValue();
            notice.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
            // The confirm label's colour must differ from the theme background, or the button
            // would be invisible on the dialog.
            assertNotEquals("确定 must show on the dialog", background.data, confirm.getCurrentTextColor());
            press(confirm);
            // Confirming a plain notice leaves the screen open.
            assertFalse(first.isFinishing());

            AppHost.backend().setNotice("系统维护中，请稍后使用", true);
            LoginActivity top = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Dialog maintenance = AppHost.dialog("系统维护中，请稍后使用");
            Context owner = maintenance.getContext();
            while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // The maintenance dialog must belong to the newest login screen, not the first one.
            assertEquals(top, owner);
            press(maintenance.findViewById(android.R.id.button1));
            // Confirming maintenance finishes both login instances, not only the one showing the
            // dialog.
            assertTrue(first.isFinishing() && top.isFinishing());
        } finally {
            // Puts back the ordinary, non-blocking notice even when an assertion above failed.
            AppHost.backend().setNotice("欢迎使用驾驶人教育学习平台，请按时完成学习。", false);
        }
    }

    @Test
    public void loginRefusesAnEmptyIdOrAPhoneNotElevenLong() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An id of only spaces counts as empty and is refused before any request.
        type(login, "  ", "13800000000");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.login_input_id), ShadowToast.getTextOfLatestToast());
        // A ten-digit phone number is refused, since eleven digits are required.
        type(login, "330302199001010001", "1380000000");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.login_input_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** A trainee the backend knows, with nothing cached on this device. */
    static UserX registeredNotLoggedIn() {
        // Registering through logInNewTrainee caches the trainee. Clearing the cache afterwards
        // leaves the account on the backend but logs this device out.
        UserX trainee = AppHost.logInNewTrainee();
        UserCache.Companion.getInstance().clearUser();
        return trainee;
    }

    static void type(Activity screen, String id, String phone) {
        ((EditText) screen.findViewById(R.id.edit_id)).setText(id);
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(phone);
    }

    /** Clicks a dialog button; the dialog hands the click on through the main looper. */
    static void press(View button) {
        button.performClick();
        // Idling the main looper runs the click's queued work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(Activity activity) {
        // Throws NullPointerException when nothing was started. It removes the intent it reads, so
        // repeated calls walk through the starts in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

}
