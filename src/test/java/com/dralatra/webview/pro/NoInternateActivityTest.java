/*
 * Checks the no-internet screen's two buttons and its back key under Robolectric. The first test
 * takes the network away so that recheck stays put. The second uses the default connected state,
 * so recheck ends the screen with the reply the main screen waits for.
 */
package com.dralatra.webview.pro;

import static com.dralatra.webview.pro.Host.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.dralatra.webview.pro.activities.NoInternateActivity;
import com.dralatra.webview.pro.dialog.ExitFragmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the no-internet screen's two controls and its back key. */
@RunWith(RobolectricTestRunner.class)
public class NoInternateActivityTest {

    @Test
    public void settingsRecheckAndBack() {
        offline();
        NoInternateActivity activity = Robolectric.buildActivity(NoInternateActivity.class).setup().get();
        activity.imgOpenSetting.performClick();
        // The settings button opens the Wi-Fi settings page.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.imgRecheck.performClick();
        // Still offline, so recheck keeps the screen open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Back opens the exit dialog, whose fragment is only added once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Tag") instanceof ExitFragmentDialog);
    }

    @Test
    public void recheckWhenOnlineReturnsToCaller() {
        // Without offline(), the default network counts as available here.
        NoInternateActivity activity = Robolectric.buildActivity(NoInternateActivity.class).setup().get();
        activity.imgRecheck.performClick();
        assertTrue(activity.isFinishing());
        // Result code 102 plus TAG = true is what the main screen's reload path expects.
        assertEquals(102, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("TAG", false));
    }
}
