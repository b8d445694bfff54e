// Stand-in for Play Services Ads' AdListener: hears an ad open or close, doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
