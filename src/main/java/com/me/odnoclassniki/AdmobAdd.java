/*
 * Loads a banner ad and shows it only when no ad has been opened in the last three days, and sets
 * up an interstitial that reloads after each close. The interstitial is shown twenty seconds later
 * once the stored launch count is above two. The time of the last banner open and the launch count
 * share one private preferences file, read and written through the getter and setter pairs.
 * activateAdd and activateAddFullScreen are separate entry points, each taking the Activity that
 * hosts the ads.
 */
package com.me.odnoclassniki;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;
import java.util.Date;

public class AdmobAdd {
    private static final String SHARED_PREFERENCES_FILE_COMMON = "SHARED_PREFERENCES_FILE_COMMON";
    private static final String SH_ADD_CLICK = "SH_ADD_CLICK";
    private static final String SH_COUNT_LAUNCHED = "SH_COUNT_LAUNCHED";

    /**
     * Values are in milliseconds and computed in int arithmetic; three days is 3 * 86,400,000 =
     * 259,200,000 ms.
     */
    private static final long RANGE_COMPLAINT_REFRESH_3 = 3 * 24 * 60 * 60 * 1000; // 3days
    private static final long RANGE_COMPLAINT_REFRESH_14 = 14 * 24 * 60 * 60 * 1000; // 14days
    /**
     * The stored launch count must exceed this, so a count of 3 or more triggers the interstitial.
     */
    private static final int COUNT_SESSIONS = 2;
    /**
     * Delay in milliseconds before the interstitial is shown, here 20 seconds.
     */
    private static final int TIME_LAUNCH_ADD = 20000;

    public void activateAdd(final AdView mAdView, final Activity activity) {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // An empty preference yields a Date of 0 ms, so the difference below is very large on
        // first use.
        final Date dateLastUpdate = getTime(activity);
        final Date dateCurrent = Calendar.getInstance().getTime();

        // A stored time of 0 means no ad was ever opened, so the banner shows; otherwise it
        // reappears only after more than three days.
        if (dateCurrent.getTime() - dateLastUpdate.getTime() > RANGE_COMPLAINT_REFRESH_3) {
            mAdView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "Чтобы закрыть рекламу, нажмите на неё =)", Toast.LENGTH_LONG).show();
            Answers.getInstance().logCustom(new CustomEvent("Toast Add see"));

        } else {
            mAdView.setVisibility(View.GONE);

        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
                Answers.getInstance().logCustom(new CustomEvent("Admob open"));
                // Stores the time captured when activateAdd ran, not when the ad opened, so the
                // three-day window counts from that earlier moment.
                setTime(activity, dateCurrent);
                mAdView.setVisibility(View.GONE);
            }
        });

    }

    public void showAddFullScreen(InterstitialAd mInterstitialAd) {
        // If the ad has not finished loading, nothing is shown and the call only logs.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Log.d("ADD_TAG", "showAddFullScreen: load");
        } else {
            Log.d("ADD_TAG", "showAddFullScreen: no load");
        }
    }

    public void activateAddFullScreen(final InterstitialAd mInterstitialAd, final Activity activity) {
        mInterstitialAd.setAdUnitId(activity.getString(R.string.banner_ad_full_screen_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps a loaded ad ready for the next show call.
                requestNewInterstitial(mInterstitialAd);
            }
        });
        requestNewInterstitial(mInterstitialAd);

        // The count is reset to 0 before scheduling, so one interstitial is planned per time the
        // threshold is passed.
        if (getCountLaunch(activity) > COUNT_SESSIONS) {
            setCountLaunch(activity, 0);
            // The Handler is created on the calling thread, so the Runnable later runs on that
            // thread's looper.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    // Skips showing over an Activity that is closing during the delay.
                    if (!activity.isFinishing()) {

                        showAddFullScreen(mInterstitialAd);
                    }


                }
            }, TIME_LAUNCH_ADD);

        }

    }

    private void requestNewInterstitial(InterstitialAd mInterstitialAd) {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public int getCountLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_FILE_COMMON, Context.MODE_PRIVATE);
        return prefs.getInt(SH_COUNT_LAUNCHED, 0);
    }

    public void setCountLaunch(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_FILE_COMMON, Context.MODE_PRIVATE);
        prefs.edit().putInt(SH_COUNT_LAUNCHED, value).apply();
    }

    public Date getTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_FILE_COMMON, Context.MODE_PRIVATE);
        // Falls back to 0, the epoch, when no open time has been saved.
        return new Date(prefs.getLong(SH_ADD_CLICK, 0));
    }

    public void setTime(Context context, Date dateClick) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_FILE_COMMON, Context.MODE_PRIVATE);
        prefs.edit().putLong(SH_ADD_CLICK, dateClick.getTime()).apply();
    }
}
