// Stand-in for the ad service's InterstitialAd, which is not served here: no network, loadAd makes
// it loaded and show logs that the interstitial for its unit id is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only logs, whereas the real show displays the ad full screen.
     */
    public void show() {
        Log.i("InterstitialAd", "Showing interstitial " + adUnitId);
    }
}
