// Stand-in for datatransport Logging (C = getTag, r = e, p = d).
package a;

import android.util.Log;

public final class a_2 {
    public static String C(String tag) {
        return "TRuntime." + tag;
    }

    public static void r(String tag, String message, Throwable error) {
        String t = C(tag);
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, message, error);
        }
    }

    public static void p(String tag, String format, Object arg) {
        String t = C(tag);
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, arg));
        }
    }
}
