// Stand-in for R8-merged static helpers: webkit WebViewFeature.isFeatureSupported, an app debug log,
// and gms InstantApps.isInstantApp.
package platform;

import android.content.Context;
import android.util.Log;

import app.main.WebFeature;
import app.main.WebFeatures;
import versions.VersionCheck;

public final class PlatformHelper {
    public static boolean isFeatureEnabled(String feature) {
        boolean known = false;
        for (WebFeature f : WebFeatures.all) {
            if (f.publicName.equals(feature)) {
                known = true;
                if (f.isSupported()) {
                    return true;
                }
            }
        }
        if (!known) {
            throw new RuntimeException("Unknown feature " + feature);
        }
        return false;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static boolean isInstantApp(Context context) {
        return VersionCheck.isAtLeastO() && context.getPackageManager().isInstantApp();
    }
}
