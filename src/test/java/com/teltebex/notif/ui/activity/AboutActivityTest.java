/*
 * Drives the About screen through Robolectric. One test reads the version label, then clicks the
 * mail, profile-link and back controls and checks each intent the activity starts. The other test
 * recreates the activity and checks that its view model survives and is rebound to the new
 * instance. The clicks go through the binding object, so they also exercise the listeners it
 * wires.
 */
package com.teltebex.notif.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teltebex.notif.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** About (job 23): the version label, the mail chooser, the Twitter link and back. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndOpensMailTwitterAndBack() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // versionName 1.0 with the "0" suffix of an unset gms_advertisement_auth.
        assertEquals("1.00", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());

        // The mail button wraps a message/rfc822 intent in a chooser, so the recipient and subject
        // are read from the chooser's EXTRA_INTENT, not from the started intent itself.
        activity.binding.icGmail.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {activity.getString(R.string.gmail)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject reuses the same "1.00" text as the label, behind a bracketed app tag.
        assertEquals("[NotiEasy] - 1.00", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // No Twitter app is installed, so the web profile opens.
        activity.binding.closeButton.performClick();
        assertEquals("https://twitter.com/" + activity.getString(R.string.twitter),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.binding.icBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterARotationTheLinksStartFromTheNewScreen() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity first = controller.get();
        AboutActivity second = controller.recreate().get();

        // The view model is the same object before and after recreate, so it outlives the
        // activity. Its activity field must therefore point at the new instance, which the second
        // assertion checks.
        assertSame(first.viewModel, second.viewModel);
        assertSame(second, second.viewModel.activity);
    }
}
