/*
 * Receives the outcome of an interstitial load for an InterstitialAdManager. Success stores the ad
 * in the manager and attaches an InterstitialCallback, wrapped for the ad's internal manager, so
 * later show and dismiss events reach the manager; failure logs the message and clears the stored
 * ad.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

import com.google.android.gms.internal.ads.IAdManager;
import com.google.android.gms.internal.ads.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final InterstitialAdManager manager;

    public InterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("InterstitialAdManager", "插页式广告加载失败: " + ((String) error.message));
        this.manager.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        Log.d("InterstitialAdManager", "插页式广告加载成功");
        this.manager.interstitialAd = ad;
        InterstitialCallback interstitialCallback = new InterstitialCallback(this);
        // The loaded ad is cast to InterstitialAdImpl; any other type throws ClassCastException
        // here.
        InterstitialAdImpl adImpl = (InterstitialAdImpl) ad;
        adImpl.getClass();
        try {
            IAdManager delegate = adImpl.adManager;
            // With no internal manager the callback is not attached, so dismissal would not
            // trigger a reload.
            if (delegate != null) {
                delegate.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(interstitialCallback));
            }
        } catch (RemoteException e) {
            com.google.android.gms.internal.ads.ClientLogger.warn("#007 Could not call remote method.", e);
        }
    }
}
