// Stand-in for Facebook Audience Network (an ad service that can't be reached here).
// There is no ad network: loadAd reports a blank ad as loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener adListener;

    /**
     * adSize is ignored here; the SDK sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }
}
