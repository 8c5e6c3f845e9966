/*
 * Logs in a fresh trainee, switches the main screen's bottom navigation to the help page, and
 * opens each help entry through AppHost.open. For each one it checks how that page's text begins.
 * The about entry is handled by hand: its intent is taken from the main screen and the page is
 * only created, so the version label and the rotating icon can be read directly.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvanix.beginner.ui.activity.AboutActivity;
import com.selvanix.beginner.ui.activity.ContractActivity;
import com.selvanix.beginner.ui.activity.LoginKonwActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import com.selvanix.beginner.ui.activity.PrivacyActivity;
import com.selvanix.beginner.ui.activity.VideoKonwActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30–J34: the help centre (MainActivity's third page) and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Before
    public void setUp() {
        AppHost.newProcess();
        AppHost.logInNewTrainee();
    }

    @Test
    public void eachHelpEntryOpensItsPage() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> main.findViewById(R.id.navigation) != null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_help);
        // Checking isShown as well as presence makes sure the help page is the visible one before
        // its entries are clicked.
        AppHost.waitFor(() -> main.findViewById(R.id.about_know) != null && main.findViewById(R.id.about_know).isShown());

        // Each static page must open with its own title, so a swapped layout or wrong target class
        // fails.
        assertTrue(text(AppHost.open(main, R.id.video_know, VideoKonwActivity.class)).startsWith("视频须知"));
        assertTrue(text(AppHost.open(main, R.id.login_know, LoginKonwActivity.class)).startsWith("用户须知"));
        assertTrue(text(AppHost.open(main, R.id.rl_contract, ContractActivity.class)).startsWith("用户协议"));
        assertTrue(text(AppHost.open(main, R.id.rl_privacy, PrivacyActivity.class)).startsWith("隐私政策"));

        // created only: the about animation (1 s) has ended by the time the screen has been drawn
        main.findViewById(R.id.about_know).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutActivity.class, intent).create().get();
        // The about page shows this exact version string.
        assertEquals("V0.0.4_release", ((TextView) about.findViewById(R.id.tv_about)).getText().toString());
        // The icon must carry a RotateAnimation set on it.
        assertTrue(about.findViewById(R.id.icon).getAnimation() instanceof android.view.animation.RotateAnimation);
    }

    /** The text of a static page: its scroll view's one TextView. */
    private static String text(Activity page) {
        // android.R.id.content holds the activity's layout. Its first child is taken to be the
        // scroll view, and that view's first child the TextView. A layout built any other way
        // throws ClassCastException here.
        android.view.ViewGroup content = page.findViewById(android.R.id.content);
        android.view.ViewGroup scroll = (android.view.ViewGroup) content.getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }
}
