// Stand-in for the GMA client logging util: c = info, k = warning with a throwable.
package y1;

import android.util.Log;

public class i {
    public static void c(String message) {
        Log.i("Ads", message);
    }

    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
