/*
 * Builds and loads a banner once the Mobile Ads SDK reports it is ready. It sizes the banner from
 * the screen width in density-independent units, replaces whatever the container held with the new
 * view, then picks the request according to the consent status stored in shared preferences.
 */
package ads;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.torrero.cubeSolver.MainActivity;

import m.X;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class BannerAdLoader implements OnInitializationCompleteListener {
    public final MainActivity activity;
    public final FrameLayout container;

    public BannerAdLoader(MainActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onInitializationComplete() {
        Log.d("BannerAdUtils", "MobileAds initialized");
        MainActivity activity = this.activity;
        BaseAdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        float adWidthPixels = d.density;
        // Width in dp: for example 1080 pixels at density 3.0 gives 360.
        int adWidth = (int) (d.widthPixels / adWidthPixels);
        AdSize adSize = AdSize.BANNER;
        a2.e_2 minHeightInPixels = y1.d_2.b;
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getResources();
        // Stays -1 when the resources, their display metrics or their configuration are missing,
        // which selects AdSize.INVALID below.
        int heightInPixels = -1;
        if (resources != null) {
            DisplayMetrics d2 = resources.getDisplayMetrics();
            if (d2 != null && resources.getConfiguration() != null) {
                heightInPixels = Math.round(d2.heightPixels / d2.density);
            }
        }
        if (heightInPixels == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Height from the width, capped at 15% of the screen height (max 90) and at least 50
            int adaptiveHeight = Math.min(90, Math.round(heightInPixels * 0.15f));
            // Height follows the width in steps: up to 432 it scales 320x50 (360 gives 56), 433 to
            // 526 gives 68, 527 to 632 scales 468x60, 633 to 655 gives 81, and above that it
            // scales 728x90; the result is then capped by adaptiveHeight and raised to at least
            // 50.
            int logicalAdHeight = Math.max(Math.min(adWidth <= 655 ? adWidth <= 632 ? adWidth <= 526 ? adWidth <= 432 ? Math.round(adWidth / 320.0f * 50.0f) : 68 : Math.round(adWidth / 468.0f * 60.0f) : 81 : Math.round(adWidth / 728.0f * 90.0f), adaptiveHeight), 50);
            adSize = new AdSize(adWidth, logicalAdHeight);
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        FrameLayout frameLayout = this.container;
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        // Consent check
        SharedPreferences prefs = activity.getSharedPreferences("ad_consent_prefs", 0);
        String statusName = prefs.getString("consent_status", "UNKNOWN");
        // valueOf throws IllegalArgumentException if the stored string names no ConsentStatus
        // constant.
        ConsentStatus status = ConsentStatus.valueOf(statusName != null ? statusName : "UNKNOWN");
        AdRequest adRequest;
        if (status == ConsentStatus.NON_PERSONALIZED) {
            // For NON_PERSONALIZED, field m_3 of builder.p is set to "android-app" before the
            // request is built; every other status gets a plain builder.
            AbstractAdRequestBuilder builder = new AdRequest.Builder(3);
            ((X) builder.p).m_3 = "android-app";
            adRequest = new AdRequest(builder);
        } else {
            adRequest = new AdRequest(new AdRequest.Builder(3));
        }
        adView.loadAd(adRequest);
        Log.d("BannerAdUtils", "Banner ad loaded with consent: " + status);
    }
}
