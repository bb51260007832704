/*
 * Checks, under Robolectric, how taps on the main web view pace banner and full-screen ads. It
 * also checks how ad load errors rotate through the placements. The first test drives MotionEvents
 * into the page and counts toasts as the sign that a full-screen ad was shown. The second calls
 * the listeners' onError directly and reads the placement each retry loads.
 */
package com.dralatra.webview.pro;

import static com.dralatra.webview.pro.Host.start;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.dralatra.webview.pro.activities.MainActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.BannerAdListener;
import app.ads.InterstitialAdListenerImpl;

/** Ads shown by taps on the page, and the placement rotation after failed loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void tapsShowBannerAndFullScreenAdsAtTheirCounts() {
        MainActivity activity = start();
        // taps: banner every 3; full-screen at the 2nd, 4 taps later, then every 5 taps
        int[] fullScreenAfter = new int[17];
        for (int tap = 1; tap <= 16; tap++) {
            // Each tap is one ACTION_DOWN event at (1, 1) with no meta state.
            MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
            activity.AdrWebView.dispatchTouchEvent(down);
            fullScreenAfter[tap] = ShadowToast.shownToastCount();
            if (tap == 2) {
                // After two taps no banner has been placed yet, because banners wait for the third
                // tap.
                assertEquals(0, activity.xLlAdViewTop.getChildCount());
            }
        }
        assertEquals("BANNER_PLACEMENT_1", ((AdView) activity.xLlAdViewTop.getChildAt(0)).getPlacementId());
        assertEquals("please wait ad is loading.", ShadowToast.getTextOfLatestToast());
        // Counts rise at taps 2, 6, 11 and 16: 2 + 4 = 6, then 6 + 5 = 11 and 11 + 5 = 16.
        assertEquals("[0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4]", Arrays.toString(fullScreenAfter));
    }

    @Test
    public void failedAdsRotatePlacementsAndLoadedFullScreenAdIsShown() {
        MainActivity activity = start();
        LinearLayout layout = new LinearLayout(activity);
        BannerAdListener banner = new BannerAdListener(activity, layout);
        // The placement index is static, so it is set here to give a known starting point whatever
        // ran before.
        MainActivity.bannerPlacementIndex = 0;
        String[] placements = new String[4];
        for (int i = 0; i < 4; i++) {
            banner.onError(null, new AdError("no fill"));
            // Each error replaces the layout's content with a new banner, so child 0 is always the
            // latest retry.
            placements[i] = ((AdView) layout.getChildAt(0)).getPlacementId();
        }
        assertEquals("[BANNER_PLACEMENT_2, BANNER_PLACEMENT_3, BANNER_PLACEMENT_1, BANNER_PLACEMENT_2]", Arrays.toString(placements));

        InterstitialAd ad = new InterstitialAd(activity, "INTERSTITIAL_PLACEMENT_1");
        InterstitialAdListenerImpl listener = new InterstitialAdListenerImpl(activity, ad);
        MainActivity.interstitialPlacementIndex = 0;
        int[] turns = new int[4];
        for (int i = 0; i < 4; i++) {
            // The index steps 0 → 1 → 2 → 0 → 1, wrapping after the third placement.
            listener.onError(ad, new AdError("no fill"));
            turns[i] = MainActivity.interstitialPlacementIndex;
        }
        assertEquals("[1, 2, 0, 1]", Arrays.toString(turns));
        // each rotated ad is loaded and then shown
        assertEquals(4, ShadowToast.shownToastCount());

        // With the real listener attached, loading the ad leads to the same loading toast that a
        // shown ad gives.
        ad.setAdListener(listener);
        ad.loadAd();
        assertEquals("please wait ad is loading.", ShadowToast.getTextOfLatestToast());
    }
}
