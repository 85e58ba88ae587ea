/*
 * Robolectric tests of the main screen's ads. A non-member start shows a banner and loads app-open
 * and interstitial ads, while a member start loads none. The tests read public fields of the
 * activity, the ad managers and the ad SDK objects to check sizes, request extras and ad reuse.
 */
package ads;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import settings.SettingsHolder;
import com.google.android.gms.ads.BaseAdView;

/**
 * The screen is fixed at 411 dp wide, so the banner width checked below is known.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AdsTest {
    /** Banner of the computed size with the stored consent, app-open ad reuse and reload, interstitial reload. */
    @Test
    public void startShowsBannerAndLoadsFullScreenAds() {
        // Saved before setup, so the activity finds a consent status already chosen when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_consent_prefs", 0).edit()
                .putString("consent_status", "NON_PERSONALIZED").commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        ShadowLooper.idleMainLooper();
        BaseAdView banner = (BaseAdView) ((FrameLayout) a.findViewById(R.id.banner_frame)).getChildAt(0);
        assertEquals(411, banner.adSize.width);
        assertEquals(64, banner.adSize.height);
        assertEquals("android-app", ((m.X) banner.request.builder.p).m_3);

        // The app-open ad was shown on resume, then a new one was loaded; it is reused for 4 hours.
        AppOpenAd ad = a.adManager.ad;
        assertNotNull(ad);
        assertFalse(a.adManager.showing);
        a.adManager.loadAd(a);
        assertSame(ad, a.adManager.ad);
        // Moving the load time back by more than four hours makes the cached ad stale, so the next
        // loadAd replaces it.
        a.adManager.loadedTime -= 4 * 3600 * 1000 + 1;
        a.adManager.loadAd(a);
        assertNotSame(ad, a.adManager.ad);
        ad = a.adManager.ad;
        // A pause followed by a resume shows the ad again and loads a fresh one.
        c.pause().resume();
        assertNotSame(ad, a.adManager.ad);
        assertNotNull(a.adManager.ad);

        // The interstitial loaded at start shows when a cube comes back from the solve screen, then reloads.
        InterstitialAdManager interstitial = a.interstitialAdManager;
        Object first = interstitial.interstitialAd;
        assertNotNull(first);
        // Delivers a solve-screen result that carries the current cube as backup_data.
        a.onActivityResult(1, 10085, new Intent().putExtra("backup_data", a.cubeView.controller.cube));
        assertNotNull(interstitial.interstitialAd);
        assertNotSame(first, interstitial.interstitialAd);
    }

    @Test
    public void membersGetNoAds() {
        // Makes the user a subscriber whose subscription expires an hour from now, so isMember is
        // true when the activity starts.
        SettingsHolder.instance.setVip(true);
        ((prefs.PreferenceStore) SettingsHolder.instance.store).put(System.currentTimeMillis() + 3600_000L, "subscriptionExpiryTime");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((FrameLayout) a.findViewById(R.id.banner_frame)).getChildCount());
        assertNull(a.adManager.ad);
        assertNull(a.interstitialAdManager.interstitialAd);
    }
}
