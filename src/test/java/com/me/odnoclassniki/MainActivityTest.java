/*
 * Launches MainActivity under Robolectric and checks AdmobAdd's timing rules. It checks the
 * banner's visibility against a stored opening time, the hint toast, hiding on click, and the
 * interstitial on the third launch after a twenty-second delay. Stored counts and times carry over
 * between launches within one test, and log lines under ADD_TAG show when the interstitial path
 * ran.
 */
package com.me.odnoclassniki;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private MainActivity launch() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private List<ShadowLog.LogItem> adLogs() {
        return ShadowLog.getLogsForTag("ADD_TAG");
    }

    @Test
    public void bannerShownOnFirstLaunchAndHiddenWithinThreeDaysOfOpening() {
        assertEquals(View.VISIBLE, launch().mAdView.getVisibility());
        // This launch only supplies a context. An opening time two days back falls inside the
        // three-day window, so the next banner is gone.
        new AdmobAdd().setTime(launch(), new Date(System.currentTimeMillis() - 2 * DAY));
        assertEquals(View.GONE, launch().mAdView.getVisibility());
    }

    @Test
    public void bannerShownAfterThreeDaysAndHiddenOnceOpened() {
        AdmobAdd admobAdd = new AdmobAdd();
        Date opened = new Date(System.currentTimeMillis() - 4 * DAY);
        // Four days back is outside the window, so the banner and its toast return.
        admobAdd.setTime(launch(), opened);
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
        assertEquals("Чтобы закрыть рекламу, нажмите на неё =)", ShadowToast.getTextOfLatestToast());

        // The AdView stub turns a click into onAdOpened, which should hide the banner and store a
        // later opening time.
        activity.mAdView.performClick();
        assertEquals(View.GONE, activity.mAdView.getVisibility());
        assertTrue(admobAdd.getTime(activity).after(opened));
    }

    @Test
    public void thirdLaunchShowsInterstitialAfterTwentySecondsAndRequestsTheNext() {
        launch();
        launch();
        // Thirty idle seconds after two launches log nothing, so nothing was scheduled yet.
        ShadowLooper.idleMainLooper(30, SECONDS);
        assertTrue(adLogs().isEmpty());

        MainActivity activity = launch();
        assertEquals(0, new AdmobAdd().getCountLaunch(activity));
        // Nothing shows at 19 seconds; it shows at the 20th second.
        ShadowLooper.idleMainLooper(19, SECONDS);
        assertTrue(adLogs().isEmpty());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("showAddFullScreen: load", adLogs().get(0).msg);
        // The stub's show() clears the loaded flag and fires onAdClosed, so a loaded ad here means
        // a new request followed the close.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void noInterstitialWhenFinishingOrNotLoaded() {
        launch();
        launch();
        MainActivity activity = launch();
        // Finishing before the delay ends suppresses the show.
        activity.finish();
        ShadowLooper.idleMainLooper(20, SECONDS);
        assertTrue(adLogs().isEmpty());

        InterstitialAd notLoaded = new InterstitialAd(activity);
        new AdmobAdd().showAddFullScreen(notLoaded);
        assertEquals("showAddFullScreen: no load", adLogs().get(0).msg);
    }
}
