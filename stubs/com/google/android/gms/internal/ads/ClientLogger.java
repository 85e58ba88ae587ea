// Stand-in for the GMA client logging util (info, and warn with a throwable).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ClientLogger {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
