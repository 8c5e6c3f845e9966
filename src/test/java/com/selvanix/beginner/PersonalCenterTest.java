/*
 * Tests the personal centre on the home screen: its profile texts from the cached trainee, the
 * User entity's type and account labels, the study-progress and review dialogs, and the buttons
 * that open other screens. It also holds static helpers that other home-screen tests import.
 * POSITIVE is the material dialog's positive-button id, binding() is the centre's data binding and
 * api() is the shared API service.
 */
package com.selvanix.beginner;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import app.api2.ApiServiceHolder;
import app.api2.BeginnerApi;
import app.binding.AbstractPersonalCenterBinding;
import com.selvanix.beginner.model.entity.User;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static com.selvanix.beginner.AppHost.dialog;
import static com.selvanix.beginner.AppHost.open;
import static com.selvanix.beginner.AppHost.openMain;

/** J8, J25, J26 and the personal centre's buttons (J9 is in MyPicActivityTest); helpers for the home-screen tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {

    /**
     * Positive-button id from the material-dialogs library; tests look it up inside the dialog
     * AppHost.dialog returns.
     */
    static final int POSITIVE = com.afollestad.materialdialogs.R.id.md_button_positive;

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    static AbstractPersonalCenterBinding binding(Activity main) {
        // The binding is reached through the round_reg view, which lives in the personal centre's
        // layout.
        return DataBindingUtil.findBinding(main.findViewById(R.id.round_reg));
    }

    static BeginnerApi api() {
        return ApiServiceHolder.Companion.getService();
    }

    @Test
    public void profileShowsTheCachedTrainee() {
        AbstractPersonalCenterBinding b = binding(openMain());
        assertEquals("张三", b.usernameView.getText().toString());
        assertEquals(user.getSfzmhm(), b.sfzmhmView.getText().toString());
        assertEquals(user.getLxdh(), b.phoneView.getText().toString());
        assertEquals("手机注册（可手机缴费）", b.accountView.getText().toString());
        assertEquals("初次申请科目一", b.typeView.getText().toString());
        assertEquals("鹿城教学点", b.schoolView.getText().toString());
        assertEquals("C1", b.zjcxView.getText().toString());
    }

    @Test
    public void userTypeAndAccountTexts() {
        // Type codes paired with their expected labels; C1 has no label and maps to an empty
        // string.
        String[] types = {"A1", "初次申请科目一", "A4", "初次申请科目四", "B1", "增驾科目一", "B4", "增驾科目四", "C1", ""};
        for (int i = 0; i < types.length; i += 2) {
            assertEquals(types[i + 1], trainee(types[i], "newUser").getType());
        }
        assertEquals("手机注册（可手机缴费）", trainee("A1", "newUser").getAccount());
        // Any password other than "newUser" gives the non-phone account label.
        assertEquals("非手机注册（现场缴费）", trainee("A1", "x").getAccount());
    }

    private static User trainee(String type, String password) {
        // Only the user type and the last argument, the password, vary; all other fields are empty
        // or zero.
        return new User("", 0, "", "", "", "", "", "", type, "", "", password);
    }

    @Test
    public void checkStudyShowsTheProgress() {
        openMain().findViewById(R.id.round_check_study).performClick();
        // The dialog lookup is the assertion: a new trainee has learned 0 of the 3 coursewares.
        dialog("您已学完0/3个课件");
    }

    @Test
    public void submitForReviewOnlyWhenAllIsLearned() {
        MainActivity main = openMain();
        main.findViewById(R.id.round_review).performClick();
        dialog("您还有3个课件未学完，不能提交审核");
        for (String v : new String[]{"V01", "V02", "V03"}) {
            // Logs each of the three videos with "1"; afterwards the same button submits for
            // review instead of refusing.
            api().saveStudyLog(user.getToken(), v, "1", "android", "YOUR_APP_SECRET", "0").blockingGet();
        }
        main.findViewById(R.id.round_review).performClick();
        dialog("已提交审核，请等待审核结果");
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = openMain();
        open(main, R.id.round_studyDetail, StudyDetailActivity.class);
        open(main, R.id.round_einvoice, EinvoiceActivity.class);
        open(main, R.id.btn_my_qr, GenQRActivity.class);
        open(main, R.id.round_reg, PersonInfoActivity.class);
        H5Activity h5 = open(main, R.id.round_twohour, H5Activity.class);
        // The H5 screen receives the user as the serializable extra "user", compared here by user
        // id.
        assertEquals(user.getUserId(), ((User) h5.getIntent().getSerializableExtra("user")).getUserId());
    }
}
