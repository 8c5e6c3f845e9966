/*
 * Tests the two-hour page. The main screen's round button starts the H5 screen, whose text field
 * holds a preset address. The test points that field at the test backend's host, confirms, and
 * reads what the WebView was asked to post, through a shadow registered by @Config that records
 * postUrl. It then replays the same post over HTTP and expects the reply to show the trainee's id
 * and C1.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import com.selvanix.beginner.model.entity.UserX;
import com.selvanix.beginner.ui.activity.H5Activity;
import com.selvanix.beginner.ui.activity.MainActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: the two-hour page, posted with the cached trainee's fields. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5ActivityTest.PostRecordingWebView.class)
public class H5ActivityTest {

    /** Robolectric's WebView keeps no record of postUrl; this one keeps the last post. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * The last URL and body given to postUrl. Both stay null until a post happens, and each
         * call overwrites them.
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    private UserX user;

    @Before
    public void setUp() {
        AppHost.newProcess();
        user = AppHost.logInNewTrainee();
    }

    @Test
    public void twoHourPagePostsTheTraineesFieldsToTheAddressInTheField() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> main.findViewById(R.id.round_twohour) != null);
        main.findViewById(R.id.round_twohour).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();

        EditText host = h5.findViewById(R.id.ed_host);
        assertEquals("http://h5.example:7081/twohour/apih5TwoSafetyAddUser.action", host.getText().toString());
        String address = AppHost.backend().baseUrl().replaceFirst("/jxpxmobile_ld/.*", "/twohour/apih5TwoSafetyAddUser.action");
        host.setText(address);
        h5.findViewById(R.id.btn_confirm).performClick();

        ViewGroup fl = h5.findViewById(R.id.fl);
        // Confirming adds exactly one view, the WebView, into the frame.
        assertEquals(1, fl.getChildCount());
        // Shadow.extract gives back the recording shadow because the class config registers it for
        // WebView.
        PostRecordingWebView web = Shadow.extract(fl.getChildAt(0));
        assertEquals(address, web.postedUrl);
        String body = new String(web.postedData, UTF_8);
        // The expected body is the three fields joined raw in this order, so any escaping or
        // reordering by the screen fails the test.
        assertEquals("studentnum=" + user.getUserId() + "&city=" + user.getCity() + "&zjcx=" + user.getZjcx(), body);

        // What the page at that address answers to this post.
        HttpURLConnection post = (HttpURLConnection) new URL(web.postedUrl).openConnection();
        // Enabling output makes HttpURLConnection send the body as a POST.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(web.postedData);
        }
        // getInputStream throws for an error status, so a rejected post fails here.
        String page = new String(post.getInputStream().readAllBytes(), UTF_8);
        // The whole page is the failure message, so an unexpected reply shows in the report.
        assertTrue(page, page.contains("学员编号：" + user.getUserId()) && page.contains("准驾车型：C1"));
    }
}
