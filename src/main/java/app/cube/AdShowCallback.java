/*
 * Reacts to the display lifecycle of an app-open ad. When the ad is dismissed or fails to show, it
 * clears the manager's ad and showing flag and asks for a replacement.
 */
package app.cube;

import android.app.Activity;
import android.util.Log;

import ads.ContentCallback;
import errors.ShowError;

public final class AdShowCallback extends ContentCallback {

    public final AdManager owner;

    public final AdCompleteListener listener;

    public final Activity activity;

    public AdShowCallback(AdManager owner, AdCompleteListener listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }
    
    @Override
    public void onAdDismissed() {
        AdManager adManager = owner;
        // Dropping the spent ad first lets loadAd's freshness check pass, so a new request goes
        // out unless one is already loading or the app is ad-free.
        adManager.ad = null;
        adManager.showing = false;
        Log.d("LOG_TAG", "onAdDismissedFullScreenContent.");
        listener.getClass();
        adManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        AdManager adManager = owner;
        adManager.ad = null;
        adManager.showing = false;
        Log.d("LOG_TAG", "onAdFailedToShowFullScreenContent: "
                + (String) error.message);
        adManager.loadAd(activity);
    }

    @Override
    public void onAdShowed() {
        Log.d("LOG_TAG", "onAdShowedFullScreenContent.");
    }

}
