/*
 * Each test starts from AppHost.newProcess and drives the screens by clicks, idling the main
 * looper while requests return. scan() hands QRActivity's ZXingView an encoded QR bitmap in place
 * of the camera, passes that activity's result back to AdminActivity, and returns the popup shown.
 * started() and next() read which screen a click launched.
 */
package com.selvanix.beginner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.api2.ApiServiceHolder;
import app.api2.UserCache;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.selvanix.beginner.model.entity.Admin;
import com.selvanix.beginner.model.entity.BookPick;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.AdminActivity;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.LoginAdminActivity;
import com.selvanix.beginner.ui.activity.QRActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.selvanix.beginner.LearningCenterTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35–J37: the admin logs in, hands out a trainee's textbook by scanning the trainee's QR code, logs out. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    @Before
    public void setUp() {
        AppHost.newProcess();
    }

    @Test
    public void adminLogsInAndScanHandsOutTheBook() {
        // The trainee stays registered on the backend, but clearing the cached user makes the app
        // open on the login screen rather than as the trainee.
        UserX trainee = AppHost.logInNewTrainee();
        UserCache.Companion.getInstance().clearUser();
        AppHost.backend().markPaid(trainee.getSfzmhm());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_admin_reg).performClick();
        Activity adminLogin = Robolectric.buildActivity(LoginAdminActivity.class, started(login, LoginAdminActivity.class)).setup().get();
        ((EditText) adminLogin.findViewById(R.id.edit_id)).setText("admin");
        ((EditText) adminLogin.findViewById(R.id.tvPwd)).setText("admin123");
        adminLogin.findViewById(R.id.submit_btn).performClick();
        // The login request runs on the io scheduler, so waitFor idles the main looper until the
        // response finishes the screen.
        AppHost.waitFor(adminLogin::isFinishing);
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class, started(adminLogin, AdminActivity.class)).setup().get();
        // The account line is read as the child at index 2 of the group holding line_top, and is
        // polled until the cached admin's account appears.
        ViewGroup box = (ViewGroup) admin.findViewById(R.id.line_top).getParent();
        until(() -> ((TextView) box.getChildAt(2)).getText().toString().equals("账　号：admin"));

        // CAMERA is not yet granted, so the first click starts no screen and only asks for the
        // permission. next returns null once the permission intents are skipped.
        admin.findViewById(R.id.btn_submit_admin).performClick();
        assertNull(next(admin));
        assertEquals(Manifest.permission.CAMERA, shadowOf(admin).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the permission afterwards lets the click inside scan() go straight to
        // QRActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PopupWindow shown = scan(admin, trainee.getUserId());
        assertEquals("教材发放成功：张三", ((TextView) shown.getContentView()).getText().toString());
        // Reading the book detail through the API checks that the hand-out changed the backend,
        // not only the popup text.
        BookPick book = ApiServiceHolder.Companion.getService()
                .bookDetail(trainee.getToken(), "android", "YOUR_APP_SECRET", "0").blockingGet().getResult();
        assertTrue(book.getLxdz().endsWith("（已领取）"));

        // A new LoginActivity forwards to AdminActivity, because the admin login stays cached.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        started(again, AdminActivity.class);
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnknownTraineeAreRefused() {
        Activity adminLogin = Robolectric.buildActivity(LoginAdminActivity.class).setup().get();
        // Each empty field is refused with its own toast, the account before the password.
        adminLogin.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入管理员账号", ShadowToast.getTextOfLatestToast());
        ((EditText) adminLogin.findViewById(R.id.edit_id)).setText("admin");
        adminLogin.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) adminLogin.findViewById(R.id.tvPwd)).setText("admin12");
        adminLogin.findViewById(R.id.submit_btn).performClick();
        // A wrong password is known only once the request returns, so the test waits instead of
        // reading the toast at once.
        AppHost.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(adminLogin.isFinishing());

        // Putting an admin straight into the cache lets AdminActivity open without a login.
        UserCache.Companion.getInstance().setAdmin(new Admin("9001", "admin", "王老师", "101"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        // An ID the backend doesn't know yields a popup in Color.RED.
        TextView shown = (TextView) scan(admin, "99999").getContentView();
        assertEquals("未找到该学员", shown.getText().toString());
        assertEquals(Color.RED, shown.getCurrentTextColor());
    }

    @Test
    public void logOutClearsTheAdminAndReturnsToAdminLogin() {
        UserCache.Companion.getInstance().setAdmin(new Admin("9001", "admin", "王老师", "101"));
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity admin = Robolectric.buildActivity(AdminActivity.class, started(login, AdminActivity.class)).setup().get();
        admin.findViewById(R.id.tv_admin_logout).performClick();
        started(admin, LoginAdminActivity.class);
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After logout, LoginActivity starts nothing, which shows the admin was cleared from the
        // cache.
        assertNull(next(again));
    }

    /** The scan from AdminActivity: QRActivity's view is handed the QR code, as the camera would. */
    private static PopupWindow scan(AdminActivity admin, String text) {
        // Each call clicks the scan button again. The CAMERA permission must already be granted,
        // or started() would not see QRActivity.
        admin.findViewById(R.id.btn_submit_admin).performClick();
        Intent scan = started(admin, QRActivity.class);
        Activity qr = Robolectric.buildActivity(QRActivity.class, scan).setup().get();
        ((ZXingView) qr.findViewById(R.id.zxingview)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode(text, 240));
        assertTrue(qr.isFinishing());
        // receiveResult delivers QRActivity's result code and intent to AdminActivity as
        // onActivityResult.
        shadowOf(admin).receiveResult(scan, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        // The popup appears only after the request the scan triggers returns.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Intent started(Activity from, Class<?> screen) {
        Intent next = next(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next screen started, past the system's permission requests. */
    private static Intent next(Activity from) {
        // Robolectric records permission requests as started intents with no component. The loop
        // skips them and returns the first real screen, or null when none is left.
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }
}
