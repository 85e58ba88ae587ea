/*
 * Manages one interstitial slot. loadAd requests an ad through an InterstitialLoadCallback that is
 * given this manager, and show plays interstitialAd when there is one; when there is none, show
 * starts a load so that a later call can play an ad.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import settings.SettingsHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Loads and shows the app's interstitial ad; members (ad-free) get none. */
public final class InterstitialAdManager {
    public final Context context;
    public InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public void loadAd() {
        // The ad-free check runs on every call, so switching ad-free on stops any later loads.
        if (SettingsHolder.instance.isAdFree()) {
            return;
        }
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest(new AdRequest.Builder(3)), new InterstitialLoadCallback(this));
    }

    public void show(Activity activity) {
        if (SettingsHolder.instance.isAdFree()) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            // Nothing is shown on this call.
            loadAd();
        }
    }
}
