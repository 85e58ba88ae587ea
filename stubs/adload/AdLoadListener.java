// Stand-in for the GMA AppOpenAd load callback under its tidied name (twin of AdLoadCallback).
package adload;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdLoadListener {
    public abstract void onFailedToLoad(ads.LoadError error);

    public abstract void onLoaded(Object ad);
}
