/*
 * Keeps one app-open ad and its state flags, and requests a new ad only when none is loading and
 * the cached one is absent or stale; the load callbacks update these fields.
 */
package app.cube;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.Request;
import ads.RequestBuilder;
import settings.SettingsHolder;

import java.util.Date;

public final class AdManager {

    public AppOpenAd ad;

    public boolean loading;

    public long loadedTime;

    public boolean showing;

    public void loadAd(Context context) {
        // A loaded ad is reused for up to four hours.
        if (SettingsHolder.instance.isAdFree() || loading || (ad != null && new Date().getTime() - loadedTime < 4 * 3600 * 1000)) {
            return;
        }
        // The flag is set before the asynchronous request, so overlapping calls return early until
        // a callback clears it.
        loading = true;
        RequestBuilder adRequestBuilder = new RequestBuilder(3);
        AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", 
                new Request(adRequestBuilder), new AdLoadCallback(this));
    }

}
