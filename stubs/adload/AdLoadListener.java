// Stand-in for the GMA AppOpenAd load callback under its tidied name (twin of p1.a_2).
package adload;

public abstract class AdLoadListener {
    public abstract void onFailedToLoad(ads.LoadError error);

    public abstract void onLoaded(Object ad);
}
