package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.webview.pro.activities.MainActivity;

import app.ads.BannerAdListener;
import app.ads.InterstitialAdListenerImpl;
import app.settings.Limits;

/**
 * Loads the banner and full-screen ads that MainActivity asks for.
 */
public class AdHelper {

    /**
     * Builds a 50-dp-high banner for the placement in FACEBOOK_BANNER_ID and hands it to
     * loadBanner.
     */
    public static void showBanner(MainActivity activity, LinearLayout layout) {
        AdView adView = new AdView(activity, activity.getResources().getString(R.string.FACEBOOK_BANNER_ID), AdSize.BANNER_HEIGHT_50);
        loadBanner(activity, layout, adView);
    }

    // The banner takes the place of whatever the ad layout held before, with a listener of its own.
    public static void loadBanner(Activity activity, LinearLayout layout, AdView adView) {
        // Clearing the layout first keeps at most one ad view in it, so a reload replaces the
        // banner rather than stacking a second one.
        layout.removeAllViews();
        layout.addView(adView);
        // The listener gets the layout so that it can put a replacement banner there later.
        adView.setAdListener(new BannerAdListener(activity, layout));
        adView.loadAd();
    }

    // Shown by its listener once loaded; only platforms 1 and 2 show full-screen ads.
    public static void showInterstitial(MainActivity activity) {
        int platform = Limits.activeFullScreenPlatform;
        // Any other platform value loads nothing and shows nothing.
        if (platform == 1 || platform == 2) {
            loadInterstitial(activity, new InterstitialAd(activity, activity.getResources().getString(R.string.FACEBOOK_INTERSTITIAL_ID)));
        }
    }

    // Each full-screen ad gets a listener of its own, which shows it once loaded.
    public static void loadInterstitial(Activity activity, InterstitialAd interstitialAd) {
        interstitialAd.setAdListener(new InterstitialAdListenerImpl(activity, interstitialAd));
        interstitialAd.loadAd();
    }
}
