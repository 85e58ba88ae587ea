/*
 * Receives the outcome of an app-open ad request started by AdManager and writes it back into that
 * manager's shared fields.
 */
package app.cube;

import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import adload.AdLoadListener;
import ads.LoadError;

import java.util.Date;

public final class AdLoadCallback extends AdLoadListener {
    
    public final AdManager owner;
    
    public AdLoadCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFailedToLoad(LoadError error) {
        AdManager adManager = owner;
        // Clearing loading on failure lets the next loadAd call retry, and no ad or timestamp is
        // stored.
        adManager.loading = false;
        Log.d("LOG_TAG", "onAdFailedToLoad: " + (String) error.message);
    }

    @Override
    public void onLoaded(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        AdManager adManager = owner;
        adManager.ad = appOpenAd;
        adManager.loading = false;
        // AdManager's freshness check measures the ad's age from this load time.
        adManager.loadedTime = new Date().getTime();
        Log.d("LOG_TAG", "onAdLoaded.");
    }

}
