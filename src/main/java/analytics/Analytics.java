/*
 * Sends a named event with no parameters and uses the application instance as the context, so
 * callers need no Context of their own.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrero.cubeSolver.MyApp;

/** Logs a plain app event to analytics. */
public final class Analytics {
    public static void log(String event) {
        FirebaseAnalytics.getInstance(MyApp.instance).logEvent(event, new Bundle());
    }
}
