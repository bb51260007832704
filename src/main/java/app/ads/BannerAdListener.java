/*
 * Reacts to banner ad callbacks: on a failed load it steps the static
 * MainActivity.bannerPlacementIndex through 0, 1, 2 and back to 0, builds a fresh 50-high banner
 * for the matching placement string, and passes it with the same activity and layout to
 * AdHelper.loadBanner. The other callbacks do nothing, and the static index is shared by all
 * instances.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.webview.pro.activities.MainActivity;

import ads.AdHelper;

public final class BannerAdListener implements AdListener {

    public final Activity activity;
    public final LinearLayout layout;

    public BannerAdListener(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdView adView;
        // Rotate to the next banner placement id after a failed load
        int index = MainActivity.bannerPlacementIndex;

        if (index == 0) {
            MainActivity.bannerPlacementIndex = 1;
            adView = new AdView(activity, activity.getResources().getString(R.string.FACEBOOK_BANNER_ID2), AdSize.BANNER_HEIGHT_50);

        } else if (index == 1) {
            MainActivity.bannerPlacementIndex = 2;
            adView = new AdView(activity, activity.getResources().getString(R.string.FACEBOOK_BANNER_ID3), AdSize.BANNER_HEIGHT_50);
        } else {
            // Index 2 or any other value resets the index to 0 and picks the first id, since both
            // inner branches build the same view. Example: index 1 picks the third id and stores
            // 2, and the next failure picks the first id and stores 0.
            MainActivity.bannerPlacementIndex = 0;
            if (index == 2) {
                adView = new AdView(activity, activity.getResources().getString(R.string.FACEBOOK_BANNER_ID), AdSize.BANNER_HEIGHT_50);
            } else {
                adView = new AdView(activity, activity.getResources().getString(R.string.FACEBOOK_BANNER_ID), AdSize.BANNER_HEIGHT_50);
            }
        }
        AdHelper.loadBanner(activity, layout, adView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
