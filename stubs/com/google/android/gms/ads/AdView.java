// Stand-in for Play Services Ads' banner AdView: loads no ad; a click on it is the user opening the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(final AdListener adListener) {
        // Unlike the real AdView, this takes over the view's click listener, so a later
        // setOnClickListener drops the ad listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                adListener.onAdOpened();
            }
        });
    }
}
