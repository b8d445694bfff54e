/*
 * Makes a banner view the whole screen, then hands it and a new interstitial to AdmobAdd. The
 * stored launch count is raised first, so this launch is already counted when the interstitial is
 * activated.
 */
package com.me.odnoclassniki;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * Package-visible so tests can read the banner's visibility.
     */
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdView = new AdView(this);
        setContentView(mAdView);
        AdmobAdd admobAdd = new AdmobAdd();
        // Counts this launch; activateAddFullScreen shows the interstitial once the count passes 2.
        admobAdd.setCountLaunch(this, admobAdd.getCountLaunch(this) + 1);
        admobAdd.activateAdd(mAdView, this);
        mInterstitialAd = new InterstitialAd(this);
        admobAdd.activateAddFullScreen(mInterstitialAd, this);
    }
}
