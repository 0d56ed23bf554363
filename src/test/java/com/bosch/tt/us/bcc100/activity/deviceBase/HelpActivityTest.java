/*
 * Checks that the help screen's website text carries a link to the app_website string and that
 * help_sure leads to FeedbackActivity. Feedback typed there is sent by feedback_sure. The test
 * waits until that screen finishes, then expects the user's feedback list on the service to hold
 * exactly that text and the success toast to be shown.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class HelpActivityTest extends AppTestBase {

    @Test
    public void helpLeadsToFeedbackThatReachesTheService() throws Exception {
        service.addUser("ann", "secret123456", "ann@example.org");
        // Signing in comes first because feedback is recorded per user and read back through
        // service.user.
        signIn("ann", "secret123456");
        HelpActivity help = start(HelpActivity.class);
        Spanned site = (Spanned) ((TextView) help.findViewById(R.id.register_long_btn)).getText();
        // The spans are collected over the whole text, and only the first link is checked.
        URLSpan[] links = site.getSpans(0, site.length(), URLSpan.class);
        assertEquals(help.getString(R.string.app_website), links[0].getURL());

        help.findViewById(R.id.help_sure).performClick();
        Intent next = nextStarted();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = start(FeedbackActivity.class, next);
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("The schedule screen is great");
        feedback.findViewById(R.id.feedback_sure).performClick();
        waitUntil(feedback::isFinishing);

        assertEquals(Arrays.asList("The schedule screen is great"), service.user("ann").feedback);
        assertEquals(feedback.getString(R.string.Feedback_successfully), ShadowToast.getTextOfLatestToast());
    }
}
