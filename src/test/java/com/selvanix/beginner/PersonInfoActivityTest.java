/*
 * Tests the personal info screen opened from home. A valid change of phone number and teaching
 * point is saved, forces a fresh login and shows up when logging in with the new number. Short or
 * mismatched numbers are refused with a toast and leave the account unchanged. setUp keeps the
 * screen and its data binding, and waits until the teaching-point spinner has an adapter.
 */
package com.selvanix.beginner;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import app.api2.UserCache;
import app.binding.AbstractPersonInfoBinding;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.PersonInfoActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selvanix.beginner.AppHost.*;
import static com.selvanix.beginner.PersonalCenterTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J12: changing the phone number and teaching point. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    private UserX user;
    private PersonInfoActivity info;
    private AbstractPersonInfoBinding b;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
        info = open(openMain(), R.id.round_reg, PersonInfoActivity.class);
        // The binding is found through one of its views, the dept spinner; every field used below
        // is read from it.
        b = DataBindingUtil.findBinding(info.findViewById(R.id.sp_dept));
        // Teaching points load asynchronously, and the tests count and select them, so the adapter
        // must be set first.
        AppHost.waitFor(() -> b.deptSpinner.getAdapter() != null);
    }

    private void submit(String phone, String again) {
        b.phoneInput.setText(phone);
        b.confirmPhoneInput.setText(again);
        b.submitButton.performClick();
    }

    @Test
    public void changeAsksToLogInAgain() {
        assertEquals(user.getLxdh(), b.phoneInput.getText().toString());
        // Two teaching points are offered; index 1 picks the one other than the trainee's own.
        assertEquals(2, b.deptSpinner.getAdapter().getCount());
        b.deptSpinner.setSelection(1);
        submit("13912345678", "13912345678");
        AlertDialog prompt = (AlertDialog) dialog("尊敬的用户，请您登录使用");
        assertEquals("信息变更成功，请重新登录", ShadowToast.getTextOfLatestToast());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserCache.Companion.getInstance().getUser());
        // Logging in with the new number proves the change reached the backend, and teachdept
        // shows the chosen point.
        assertEquals("瓯海教学点", api().login(user.getSfzmhm(), "13912345678", "android", "YOUR_APP_SECRET")
                .blockingGet().getResult().getTeachdept());
    }

    @Test
    public void shortOrMismatchedNumbersAreRefused() {
        // Ten digits fail the length check.
        submit("1391234567", "1391234567");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        submit("13912345678", "13912345679");
        assertEquals("您确认的手机号不一致", ShadowToast.getTextOfLatestToast());
        // A short confirmation gives the format message rather than the mismatch one, so both
        // numbers are checked before they are compared.
        submit("13912345678", "1391234567");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The original number still logs in, so none of the refused submissions changed the
        // account.
        assertTrue(api().login(user.getSfzmhm(), user.getLxdh(), "android", "YOUR_APP_SECRET").blockingGet().isSuccess());
    }
}
