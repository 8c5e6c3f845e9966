package com.selvanix.beginner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.api2.ApiServiceHolder;
import app.api2.BeginnerApi;
import app.binding.AbstractPersonalCenterBinding;
import com.selvanix.beginner.model.entity.User;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J8, J25, J26 and the personal centre's buttons (J9 is in MyPicActivityTest); helpers for the home-screen tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {

    static final int POSITIVE = com.afollestad.materialdialogs.R.id.md_button_positive;

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    /** The app's start for a logged-in trainee: the login screen forwards to the home screen. */
    static MainActivity openMain() {
        Intent main = shadowOf(Robolectric.buildActivity(LoginActivity.class).setup().get()).getNextStartedActivity();
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static AbstractPersonalCenterBinding binding(Activity main) {
        return DataBindingUtil.findBinding(main.findViewById(R.id.round_reg));
    }

    /** Clicks the view and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for a shown dialog whose message holds the text. */
    static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView m = d.findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
                if (m == null) m = d.findViewById(android.R.id.message);
                if (d.isShowing() && m != null && m.getText().toString().contains(text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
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
        String[] types = {"A1", "初次申请科目一", "A4", "初次申请科目四", "B1", "增驾科目一", "B4", "增驾科目四", "C1", ""};
        for (int i = 0; i < types.length; i += 2) {
            assertEquals(types[i + 1], trainee(types[i], "newUser").getType());
        }
        assertEquals("手机注册（可手机缴费）", trainee("A1", "newUser").getAccount());
        assertEquals("非手机注册（现场缴费）", trainee("A1", "x").getAccount());
    }

    private static User trainee(String type, String password) {
        return new User("", 0, "", "", "", "", "", "", type, "", "", password);
    }

    @Test
    public void checkStudyShowsTheProgress() {
        openMain().findViewById(R.id.round_check_study).performClick();
        dialog("您已学完0/3个课件");
    }

    @Test
    public void submitForReviewOnlyWhenAllIsLearned() {
        MainActivity main = openMain();
        main.findViewById(R.id.round_review).performClick();
        dialog("您还有3个课件未学完，不能提交审核");
        for (String v : new String[]{"V01", "V02", "V03"}) {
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
        assertEquals(user.getUserId(), ((User) h5.getIntent().getSerializableExtra("user")).getUserId());
    }
}
