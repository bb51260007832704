// Stand-in for Facebook Audience Network (an ad service that can't be reached here).
// There is no ad network: loadAd reports a blank ad as loaded, and show reports it as displayed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    /**
     * Returns nothing; the SDK's show returns a boolean.
     */
    public void show() {
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
        }
    }
}
