/*
 * Tests registration. The login screen starts the register screen for a result, and a completed
 * form registers the trainee. The returned result fills login's ID and phone fields, and the
 * stored account carries the chosen teaching point and type. A second test checks the refusals for
 * a blank ID, an empty name, a short phone and an ID already registered. loaded() waits for both
 * spinners to fill before any selection, and fill() reuses LoginActivityTest's typing helper for
 * ID and phone.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import app.api2.ApiServiceHolder;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.RegisterActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: register from the login screen; and the checks register makes. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        AppHost.newProcess();
    }

    @Test
    public void registeringHandsTheIdAndPhoneBackToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_reg).performClick();
        IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Login asks with request code 14; the result is delivered back to it further down.
        assertEquals(14, request.requestCode);
        RegisterActivity reg = loaded(Robolectric.buildActivity(RegisterActivity.class, request.intent).setup().get());
        Spinner dept = reg.findViewById(R.id.sp_dept);
        Spinner type = reg.findViewById(R.id.sp_type);
        // The drop-down view for position 1 is built to read its text, since items render into
        // tv_dept_item_drop.
        TextView point = dept.getAdapter().getDropDownView(1, null, dept).findViewById(R.id.tv_dept_item_drop);
        assertEquals("瓯海教学点", point.getText().toString());
        assertEquals("增驾科目四", type.getItemAtPosition(3).toString());
        dept.setSelection(1);
        // Dept 1 and type 3 are expected to come back as the second teaching point and type B4
        // when logging in below.
        type.setSelection(3);
        fill(reg, "330302199505050055", "李四", "13955550055");
        reg.findViewById(R.id.submit_btn).performClick();

        // Pressing the success dialog's button finishes the register screen with its result set.
        LoginActivityTest.press(AppHost.dialog("注册成功，请登录").findViewById(android.R.id.button1));
        assertTrue(reg.isFinishing());
        // The register screen's result code and intent are handed to login by hand through
        // receiveResult.
        shadowOf(login).receiveResult(request.intent, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertEquals("330302199505050055", ((EditText) login.findViewById(R.id.edit_id)).getText().toString());
        assertEquals("13955550055", ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
        UserX trainee = ApiServiceHolder.Companion.getService()
                .login("330302199505050055", "13955550055", "android", "YOUR_APP_SECRET").blockingGet().getResult();
        assertEquals("瓯海教学点", trainee.getTeachdept());
        assertEquals("B4", trainee.getUserType());
    }

    @Test
    public void registerRefusesMissingFieldsAndAnIdAlreadyTaken() {
        // An account registered but never logged in supplies an ID that is already taken.
        UserX taken = LoginActivityTest.registeredNotLoggedIn();
        RegisterActivity reg = loaded(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        // A single space fails the ID check; each later case fixes the previous field and breaks
        // the next one.
        assertToast(reg, " ", "王五", "13900000001", "请输入正确的证件号码");
        assertToast(reg, "330302199606060066", "", "13900000001", "请输入姓名");
        assertToast(reg, "330302199606060066", "王五", "1390000000", "请输入正确的手机号");
        fill(reg, taken.getSfzmhm(), "王五", "13900000001");
        reg.findViewById(R.id.submit_btn).performClick();
        // The taken-ID refusal comes back from the server asynchronously, unlike the local checks
        // above, so it is awaited.
        AppHost.waitFor(() -> "该身份证明号码已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }

    private static RegisterActivity loaded(RegisterActivity reg) {
        Spinner dept = reg.findViewById(R.id.sp_dept);
        Spinner type = reg.findViewById(R.id.sp_type);
        // Loaded means two teaching points and four types; selecting earlier would fail on an
        // empty spinner.
        AppHost.waitFor(() -> dept.getCount() == 2 && type.getCount() == 4);
        return reg;
    }

    private static void assertToast(Activity reg, String id, String name, String phone, String toast) {
        fill(reg, id, name, phone);
        reg.findViewById(R.id.submit_btn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void fill(Activity reg, String id, String name, String phone) {
        // ID and phone go through the shared helper; the name field has the id tvCourseName in
        // this layout.
        LoginActivityTest.type(reg, id, phone);
        ((EditText) reg.findViewById(R.id.tvCourseName)).setText(name);
    }
}
