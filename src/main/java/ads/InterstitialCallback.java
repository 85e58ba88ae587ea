/*
 * Receives full-screen ad events in one of two modes chosen by the constructor. Mode 0, built from
 * an InterstitialLoadCallback, logs each event and, on dismissal or show failure, clears the
 * manager's held interstitial, reloading only after dismissal. Mode 1, built from a mediation
 * listener, relays shown and dismissed events to the adapter listener on the main thread as opened
 * and closed.
 */
package ads;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.AdError;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.IMediationAdapterListener;
import com.google.android.gms.internal.ads.MediationInterstitialListenerImpl;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * For variant 1, onAdClicked(), onAdImpression() and onAdFailedToShowFullScreenContent() do nothing;
 * only onAdShowedFullScreenContent() and onAdDismissedFullScreenContent() are forwarded.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    // 0: callbacks of the app's interstitial ad, 1: callbacks forwarded from a mediation adapter
    public final int variant;
    /**
     * An InterstitialLoadCallback in variant 0 or a MediationInterstitialListener in variant 1;
     * the casts in each handler depend on that pairing.
     */
    public final Object target;

    public InterstitialCallback(InterstitialLoadCallback loadCallback) {
        super();
        this.variant = 0;
        this.target = loadCallback;
    }

    @Override
    public void onAdClicked() {
        switch (this.variant) {
            case 0:
                Log.d("InterstitialAdManager", "广告被点击");
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.variant) {
            case 0:
                Log.d("InterstitialAdManager", "广告产生展示");
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.d("InterstitialAdManager", "广告已显示");
                return;
            default:
                // Fails with ClassCastException unless the target given to the second constructor
                // is a MediationInterstitialListenerImpl.
                MediationInterstitialListenerImpl adapterListener = (MediationInterstitialListenerImpl) ((MediationInterstitialListener) this.target);
                adapterListener.getClass();
                // Throws if not called on the main UI thread, before any logging or forwarding.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                com.google.android.gms.internal.ads.ClientLogger.info("Adapter called onAdOpened.");
                try {
                    ((IMediationAdapterListener) adapterListener.adapterListener).onAdOpened();
                    return;
                } catch (RemoteException e) {
                    com.google.android.gms.internal.ads.ClientLogger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.d("InterstitialAdManager", "广告被关闭");
                // Drops the ad that was just shown before loadAd() requests the next one.
                InterstitialAdManager manager = ((InterstitialLoadCallback) this.target).manager;
                manager.interstitialAd = null;
                manager.loadAd();
                return;
            default:
                // Same path as the shown case, but reports onAdClosed to the adapter listener.
                MediationInterstitialListenerImpl adapterListener = (MediationInterstitialListenerImpl) ((MediationInterstitialListener) this.target);
                adapterListener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                com.google.android.gms.internal.ads.ClientLogger.info("Adapter called onAdClosed.");
                try {
                    ((IMediationAdapterListener) adapterListener.adapterListener).onAdClosed();
                    return;
                } catch (RemoteException e) {
                    com.google.android.gms.internal.ads.ClientLogger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.variant) {
            case 0:
                // Unlike dismissal, a show failure clears the ad without requesting a new one.
                Log.e("InterstitialAdManager", "广告显示失败: " + ((String) error.message));
                ((InterstitialLoadCallback) this.target).manager.interstitialAd = null;
                return;
        }
    }

    /**
     * The adapter argument is not kept; only the listener is stored.
     */
    public InterstitialCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        super();
        this.variant = 1;
        this.target = listener;
    }
}
