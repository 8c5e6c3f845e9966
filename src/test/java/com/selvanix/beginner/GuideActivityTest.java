/*
 * Drives the first-run agreement dialog that the guide screen shows. One test clicks the two links
 * in the dialog's message and checks which page each one starts. It then accepts, and checks that
 * a second guide instance forwards straight to login, so acceptance is stored. The other test
 * declines and checks that nothing starts and that the dialog shows again on the next launch.
 * LoginActivityTest.started removes each started intent it reads, so the checks see the pages in
 * click order.
 */
package com.selvanix.beginner;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.selvanix.beginner.ui.activity.ContractActivity;
import com.selvanix.beginner.ui.activity.GuideActivity;
import com.selvanix.beginner.ui.activity.LoginActivity;
import com.selvanix.beginner.ui.activity.PrivacyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the agreement on first run, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * The message TextView inside the material dialog, taken from that library's R class.
     */
    private static final int MESSAGE = com.afollestad.materialdialogs.R.id.md_text_message;

    @Test
    public void acceptingTheAgreementOpensLoginAndIsRemembered() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(MESSAGE);
        Spanned text = (Spanned) message.getText();
        // Characters 78 to 83 are the user-agreement title with its brackets. The span lookup
        // below uses the same range, so any change to the length of the text before it breaks both
        // lines.
        assertEquals("《用户协议》", text.subSequence(78, 84).toString());
        // The first clickable span over that range is called directly with the message view; it
        // should start the contract page.
        text.getSpans(78, 84, ClickableSpan.class)[0].onClick(message);
        assertEquals(ContractActivity.class.getName(), LoginActivityTest.started(guide));
        // 85 to 91 is the privacy title, one character after the first title ends.
        text.getSpans(85, 91, ClickableSpan.class)[0].onClick(message);
        assertEquals(PrivacyActivity.class.getName(), LoginActivityTest.started(guide));

        dialog.findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        assertEquals(LoginActivity.class.getName(), LoginActivityTest.started(guide));
        assertTrue(guide.isFinishing());

        // A new guide instance starts login during setup without any click, which proves the
        // acceptance was kept.
        Activity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), LoginActivityTest.started(again));
    }

    @Test
    public void decliningClosesAndAsksAgainNextTime() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_button_negative).performClick();
        assertTrue(guide.isFinishing());
        // Declining finishes the guide and starts no other page.
        assertNull(shadowOf(guide).getNextStartedActivity());

        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

}
