/*
 * Covers the main screen's start paths, its floating menu controls, the back key and pause/resume
 * under Robolectric. Tests start the activity through Host or with a built intent, act through
 * public view fields and callbacks, and check the shadow web view, view rules and alphas, and
 * default shared preferences. Preferences, Limits and the network state are process-wide, so each
 * test sets what it depends on before start.
 */
package com.dralatra.webview.pro;

import static com.dralatra.webview.pro.Host.offline;
import static com.dralatra.webview.pro.Host.start;
import static com.dralatra.webview.pro.Host.waitFor;
import static com.dralatra.webview.pro.Host.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.dralatra.webview.pro.activities.MainActivity;
import com.dralatra.webview.pro.activities.NoInternateActivity;
import com.funk.browser.aio.allinone.social.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.settings.Limits;

/** Jobs of the main screen that its controls and lifecycle start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The address loaded when the activity starts online with no usable link or extra.
     */
    private static final String HOME = "https://www.example.com/";

    @Test
    public void onlineStartLoadsHomeReadsLimitsAndRestoresSettings() {
        // commit writes synchronously, so onCreate sees opacity 0.5 and swap true when it restores
        // them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putFloat("opacity", 0.5f).putBoolean("swap", true).commit();
        MainActivity activity = start();
        assertEquals(HOME, web(activity).getLastLoadedUrl());
        // Limits is filled during start, with a banner every 3 taps and full-screen platform 1.
        assertEquals(3, Limits.bannerClicks);
        assertEquals(1, Limits.activeFullScreenPlatform);
        assertEquals(0.5f, activity.xRlMenu.getAlpha(), 0f);
        // A saved swap moves the navigation bar to the left edge.
        assertEquals(RelativeLayout.TRUE, rule(activity.xLLNavigation, RelativeLayout.ALIGN_PARENT_LEFT));
    }

    @Test
    public void openUrlExtraIsLoadedOnlyWhenHttp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The https address in the openURL extra is loaded instead of the home page.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent.putExtra("openURL", "https://example.org/a")).setup().get();
        assertEquals("https://example.org/a", web(activity).getLastLoadedUrl());
        // putExtra replaces the earlier value; a file: address is ignored and the home page is
        // loaded.
        activity = Robolectric.buildActivity(MainActivity.class, intent.putExtra("openURL", "file:///etc/hosts")).setup().get();
        assertEquals(HOME, web(activity).getLastLoadedUrl());
    }

    @Test
    public void offlineStartOpensNoInternetScreenThenReloadsOnItsResult() {
        offline();
        MainActivity activity = start();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NoInternateActivity.class.getName(), started.intent.getComponent().getClassName());
        // 102 is the request code the reply must carry for the main screen to reload.
        assertEquals(102, started.requestCode);
        // Nothing is loaded while offline.
        assertNull(web(activity).getLastLoadedUrl());

        // The reply carries TAG = true, which makes the screen load home, pick the top ad layout
        // and show the horizontal bar.
        shadowOf(activity).receiveResult(started.intent, 102, new Intent().putExtra("TAG", true));
        assertEquals(HOME, web(activity).getLastLoadedUrl());
        assertSame(activity.xLlAdViewTop, activity.adLayout);
        assertEquals(View.VISIBLE, activity.xHotrizontal.getVisibility());
    }

    @Test
    public void menuButtonOpensAndClosesNavigation() {
        MainActivity activity = start();
        activity.xll.performClick();
        assertSame(activity.rotateOpenAnimation, activity.xImg.getAnimation());
        // The test calls onAnimationEnd itself; the navigation's visibility only changes there,
        // not on the click.
        activity.onAnimationEnd(activity.xImg.getAnimation());
        assertEquals(View.VISIBLE, activity.xLLNavigation.getVisibility());
        assertEquals(View.VISIBLE, activity.xHome.getVisibility());
        // A second click with the menu open plays the close rotation instead.
        activity.xll.performClick();
        assertSame(activity.rotateCloseAnimation, activity.xImg.getAnimation());
        activity.onAnimationEnd(activity.xImg.getAnimation());
        assertEquals(View.INVISIBLE, activity.xLLNavigation.getVisibility());
        assertEquals(View.INVISIBLE, activity.xReload.getVisibility());
    }

    @Test
    public void homeLoadsHomePage() {
        MainActivity activity = start();
        // Moves away first so that the assertion proves home reloads HOME rather than keeping the
        // start page.
        activity.AdrWebView.loadUrl("https://example.org/elsewhere");
        activity.xHome.performClick();
        assertEquals(HOME, web(activity).getLastLoadedUrl());
    }

    @Test
    public void backButtonGoesBackOnlyWithHistory() {
        MainActivity activity = start();
        // Without history the button does nothing; goBack is called only once canGoBack is true.
        activity.xBack.performClick();
        assertEquals(0, web(activity).getGoBackInvocations());
        web(activity).setCanGoBack(true);
        activity.xBack.performClick();
        assertEquals(1, web(activity).getGoBackInvocations());
    }

    @Test
    public void reloadButtonsLoadCurrentAddressAgain() {
        MainActivity activity = start();
        // onPageFinished records the address to reload; loading about:blank afterwards shows that
        // reload uses that recorded address, not the last loaded one.
        web(activity).getWebViewClient().onPageFinished(activity.AdrWebView, "https://example.org/current");
        activity.AdrWebView.loadUrl("about:blank");
        activity.xReload.performClick();
        assertSame(activity.rotateFullAnimation, activity.xReload.getAnimation());
        assertEquals("https://example.org/current", web(activity).getLastLoadedUrl());

        activity.AdrWebView.loadUrl("about:blank");
        // The second reload button does the same and also tints its label with the accent colour.
        activity.xBtnReload.performClick();
        assertEquals("https://example.org/current", web(activity).getLastLoadedUrl());
        assertEquals(activity.getResources().getColor(R.color.colorAccent), activity.reload.getCurrentTextColor());
    }

    @Test
    public void opacityDialogSetsAlphaAndSavesIt() {
        MainActivity activity = start();
        activity.xOpacity.performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seekbar);
        // The seek bar opens at the saved opacityProgress.
        assertEquals(activity.opacityProgress, seekBar.getProgress());
        // Progress maps to alpha as progress / 10, so 7 gives 0.7 on both bars and in the opacity
        // preference.
        seekBar.setProgress(7);
        assertEquals(0.7f, activity.xLLNavigation.getAlpha(), 1e-6f);
        assertEquals(0.7f, activity.xRlMenu.getAlpha(), 1e-6f);
        assertEquals(0.7f, PreferenceManager.getDefaultSharedPreferences(activity).getFloat("opacity", 0f), 1e-6f);
    }

    @Test
    public void swapFlipsSidesAndSavesIt() {
        MainActivity activity = start();
        // By default the menu sits on the right edge.
        assertEquals(RelativeLayout.TRUE, rule(activity.xRlMenu, RelativeLayout.ALIGN_PARENT_RIGHT));
        activity.xSwap.performClick();
        assertEquals(RelativeLayout.TRUE, rule(activity.xRlMenu, RelativeLayout.ALIGN_PARENT_LEFT));
        // 0 means the rule is cleared, not set to false.
        assertEquals(0, rule(activity.xLLNavigation, RelativeLayout.ALIGN_PARENT_RIGHT));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("swap", false));
    }

    @Test
    public void backKeyGoesBackElseShowsExitDialogAtMostOnceInThreeSeconds() {
        MainActivity activity = start();
        web(activity).setCanGoBack(true);
        // With history the key goes back and reports the event handled.
        assertTrue(pressBack(activity));
        assertEquals(1, web(activity).getGoBackInvocations());

        web(activity).setCanGoBack(false);
        pressBack(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        pressBack(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // A second press within three seconds adds no second dialog.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        pressBack(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // After 4 s the guard has lapsed, so a third press adds another dialog, for 2 fragments in
        // all.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void linkGivenToTheAppIsLoadedOnStart() {
        // An ACTION_VIEW intent's data is both loaded and kept as currentUrl.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/shared"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        assertEquals("https://example.org/shared", web(activity).getLastLoadedUrl());
        assertEquals("https://example.org/shared", activity.currentUrl);
    }

    @Test
    public void pauseResumesWebViewOnUiThread() throws InterruptedException {
        MainActivity activity = start();
        activity.onPause();
        // The pause is immediate, but the resume is posted from another thread, so waitFor polls
        // the main looper for it.
        assertTrue(web(activity).wasOnPauseCalled());
        assertTrue(waitFor(() -> web(activity).wasOnResumeCalled()));
    }

    /**
     * Returns RelativeLayout.TRUE (-1) when the rule is set and 0 when it is absent.
     */
    private static int rule(View view, int verb) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
    }

    private static boolean pressBack(MainActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
