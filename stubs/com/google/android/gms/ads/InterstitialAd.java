// Stand-in for Play Services Ads' InterstitialAd: a request loads an ad at once, whatever its unit
// id; show() uses it up and closes it straight away.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        // With no listener set this throws NullPointerException, whereas the real InterstitialAd
        // shows without one.
        mAdListener.onAdClosed();
    }
}
