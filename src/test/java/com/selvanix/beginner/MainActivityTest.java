/*
 * Checks the home screen under Robolectric. The bottom navigation and the page view stay in step
 * and set the toolbar's title and colours, back exits only on a second press, and a cached token
 * made stale by a later login leads to the login screen with the cached user cleared. Each test
 * starts from a fresh process with a newly logged-in trainee and opens the home screen through the
 * shared helper.
 */
package com.selvanix.beginner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.api2.UserCache;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.MainActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selvanix.beginner.AppHost.*;
import static com.selvanix.beginner.PersonalCenterTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J7: the trainee's home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ARGB accent colour that the title text and the toolbar background trade with white depending
     * on the selected tab.
     */
    private static final int ACCENT = 0xff0e94df;

    /**
     * Trainee logged in by setUp; its ID number and phone are reused to log in a second time.
     */
    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    @Test
    public void tabsSwitchPagesTitleAndColours() {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.view_pager);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        TextView title = main.findViewById(R.id.toolbar_title);
        // Menu index i is expected to match pager page i, which the selections below rely on.
        int[] ids = {R.id.navigation_person, R.id.navigation_learn, R.id.navigation_help};
        for (int i = 0; i < 3; i++) assertEquals(ids[i], nav.getMenu().getItem(i).getItemId());

        nav.setSelectedItemId(R.id.navigation_learn);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("学习中心", title.getText().toString());
        assertEquals(ACCENT, title.getCurrentTextColor());
        assertEquals(Color.WHITE, toolbarColour(main));

        // Paging the other way must move the navigation selection, so the link between them works
        // in both directions.
        pager.setCurrentItem(2);
        assertEquals(R.id.navigation_help, nav.getSelectedItemId());
        assertEquals("帮助中心", title.getText().toString());

        nav.setSelectedItemId(R.id.navigation_person);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("个人中心", title.getText().toString());
        // The personal tab inverts the learn tab's colours: white title on an accent toolbar.
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(ACCENT, toolbarColour(main));
    }

    private static int toolbarColour(MainActivity main) {
        // The cast holds only while the toolbar background is a plain ColorDrawable; any other
        // drawable throws ClassCastException here.
        return ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    @Test
    public void backTwiceToExit() {
        MainActivity main = openMain();
        // The first press only shows a toast and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        // A login elsewhere gives the trainee a new token, so the cached one has expired.
        api().login(user.getSfzmhm(), user.getLxdh(), "android", "YOUR_APP_SECRET").blockingGet();
        // The stale token is only noticed once the home screen opens after the second login, which
        // shows the login prompt checked next.
        MainActivity main = openMain();
        dialog("尊敬的用户，请您登录使用").findViewById(POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserCache.Companion.getInstance().getUser());
    }
}
