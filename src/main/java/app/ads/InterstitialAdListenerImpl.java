/*
 * Drives an interstitial ad: once loaded it shows a toast and then displays the ad given to the
 * constructor. On a failed load it logs the error and steps the static
 * MainActivity.interstitialPlacementIndex through 0, 1, 2 and back to 0. It then builds a new
 * interstitial for the matching placement string and passes it to AdHelper.loadInterstitial. The
 * index is static, so all instances share it.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.funk.browser.aio.allinone.social.pro.R;
import com.dralatra.webview.pro.activities.MainActivity;

import ads.AdHelper;

public final class InterstitialAdListenerImpl implements InterstitialAdListener {
    public final Activity activity;
    /**
     * This is the ad shown in onAdLoaded, whatever ad object the callback itself receives.
     */
    public final InterstitialAd interstitialAd;

    public InterstitialAdListenerImpl(Activity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("#### Faceboon Interstitial Ads  Load");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error message goes to standard output before the next placement is chosen.
        System.out.println("#### Faceboon Interstitial Ads Fail to Load" + adError.getErrorMessage());

        InterstitialAd nextAd;

        // Rotate to the next interstitial placement id after a failed load
        int index = MainActivity.interstitialPlacementIndex;
        if (index == 0) {
            MainActivity.interstitialPlacementIndex = 1;
            nextAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FACEBOOK_INTERSTITIAL_ID2));
        } else if (index == 1) {
            MainActivity.interstitialPlacementIndex = 2;
            nextAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FACEBOOK_INTERSTITIAL_ID3));
        } else {
            // Index 2 or any other value resets the index to 0 and picks the first id, since both
            // inner branches build the same ad. Example: index 0 picks the second id and stores 1.
            MainActivity.interstitialPlacementIndex = 0;
            if (index == 2) {
                nextAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FACEBOOK_INTERSTITIAL_ID));
            } else {
                nextAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FACEBOOK_INTERSTITIAL_ID));
            }
        }
        AdHelper.loadInterstitial(activity, nextAd);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Toast.makeText(activity, "please wait ad is loading.", Toast.LENGTH_LONG).show();
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
