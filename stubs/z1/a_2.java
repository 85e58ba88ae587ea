// Stand-in for GMA InterstitialAd: load hands the callback a loaded ad at once; nothing is fetched.
package z1;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void load(Context context, String adUnitId, n1.f request, p1.a_2 callback) {
        callback.f(new com.google.android.gms.internal.ads.Fb(adUnitId));
    }

    public abstract void show(Activity activity);
}
