/*
 * Checks that each way out of a session leaves no cached trainee and starts a login screen that
 * stays put. That covers both logout buttons and a token the backend no longer accepts.
 * staysOnLogin builds the LoginActivity from the started intent to show that it does not forward
 * straight back to the main screen.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.content.Intent;
import app.api2.ApiServiceHolder;
import app.api2.UserCache;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J6: logging out from the personal and help centres, and the forced re-login of an expired session. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        AppHost.newProcess();
    }

    @Test
    public void bothLogoutButtonsClearTheTraineeAndLoginDoesNotForwardBack() {
        AppHost.logInNewTrainee();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The personal-centre logout button exists once the main screen has loaded its first page.
        AppHost.waitFor(() -> main.findViewById(R.id.btn_logout) != null);
        main.findViewById(R.id.btn_logout).performClick();
        staysOnLogin(main);

        AppHost.logInNewTrainee();
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) again.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_help);
        // The help page's log-off entry shows only after the help tab is selected.
        AppHost.waitFor(() -> again.findViewById(R.id.log_off) != null && again.findViewById(R.id.log_off).isShown());
        again.findViewById(R.id.log_off).performClick();
        staysOnLogin(again);
    }

    @Test
    public void anExpiredSessionBringsTheLoginPromptAndLogin() {
        UserX trainee = AppHost.logInNewTrainee();
        // The same trainee logs in on another device: the token cached here is no longer known.
        ApiServiceHolder.Companion.getService()
                .login(trainee.getSfzmhm(), trainee.getLxdh(), "android", "YOUR_APP_SECRET").blockingGet();
        // The token cached here is no longer known to the backend, so opening the main screen
        // brings up the login prompt.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivityTest.press(AppHost.dialog("尊敬的用户，请您登录使用")
                .findViewById(com.afollestad.materialdialogs.R.id.md_button_positive));
        staysOnLogin(main);
    }

    private static void staysOnLogin(Activity main) {
        // Logging out must have cleared the cached trainee before login starts.
        assertNull(UserCache.Companion.getInstance().getUser());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // With nothing cached, the login screen neither finishes nor forwards anywhere.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
