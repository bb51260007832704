/*
 * Checks the exit dialog's share, no, yes and rating controls under Robolectric. Each test opens
 * the dialog with the back key and reads the fragment back by its tag, "Tag". It then clicks
 * through the dialog's views and inspects the started intents and the fragment manager. Dismissal
 * and the click-debounce reset are posted to the main looper. The tests therefore idle it before
 * asserting that the dialog is gone, and again after each test.
 */
package com.dralatra.webview.pro;

import static com.dralatra.webview.pro.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RatingBar;

import com.dralatra.webview.pro.activities.MainActivity;
import com.dralatra.webview.pro.dialog.ExitFragmentDialog;
import com.funk.browser.aio.allinone.social.pro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: the exit dialog opened by the back key. */
@RunWith(RobolectricTestRunner.class)
public class ExitFragmentDialogTest {

    /**
     * Kept without a scheme so the rating test can check both the https link and the http fallback
     * against it.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.funk.browser.aio.allinone.social.pro";

    /** Runs the reset that a click posts, as the UI thread would before the next test's clicks. */
    @After
    public void runPostedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ExitFragmentDialog open(MainActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling commits the fragment transaction, without which findFragmentByTag would return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return (ExitFragmentDialog) activity.getSupportFragmentManager().findFragmentByTag("Tag");
    }

    @Test
    public void shareOpensChooserWithStoreLinkAndDismisses() {
        MainActivity activity = start();
        ExitFragmentDialog dialog = open(activity);
        dialog.getDialog().findViewById(R.id.txt_share).performClick();
        // Share goes through a chooser; the actual send intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        // The dismissal is posted, so the dialog is only gone after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Tag"));
    }

    @Test
    public void noDismissesAndSecondQuickTapIsDropped() {
        MainActivity activity = start();
        ExitFragmentDialog dialog = open(activity);
        dialog.getDialog().findViewById(R.id.txt_no).performClick();
        // This tap comes before the posted reset from the first click has run, so it is dropped
        // and the activity keeps running.
        dialog.getDialog().findViewById(R.id.txt_yes).performClick();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Tag"));
    }

    @Test
    public void yesFinishesTheApp() {
        MainActivity activity = start();
        // No idle is needed: finish is requested inside the click itself.
        open(activity).getDialog().findViewById(R.id.txt_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingOpensStorePage() {
        MainActivity activity = start();
        RatingBar ratingBar = open(activity).ratingBar;
        // Setting the rating is enough to fire the listener; there is no submit button.
        ratingBar.setRating(4f);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://" + STORE));
        // Exact equality: no flag beyond these three may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, store.getFlags());

        // no app opens the store link: only a plain http page can be opened
        shadowOf(activity.getPackageManager()).removeActivity(activity.getComponentName());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, which pushes the app onto the http address.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Any rating change opens the store, including a low rating such as 2.
        ratingBar.setRating(2f);
        assertEquals("http://" + STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
