package ads;

import android.app.Activity;
import android.content.Context;

import settings.SettingsHolder;

/** Loads and shows the app's interstitial ad; members (ad-free) get none. */
public final class InterstitialAdManager {
    public final Context context;
    public z1.a_2 interstitialAd;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public void loadAd() {
        if (SettingsHolder.instance.isAdFree()) {
            return;
        }
        z1.a_2.load(context, "ca-app-pub-0000000000000000/0000000000", new n1.f(new n1.e_2(3)), new InterstitialLoadCallback(this));
    }

    public void show(Activity activity) {
        if (SettingsHolder.instance.isAdFree()) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            loadAd();
        }
    }
}
