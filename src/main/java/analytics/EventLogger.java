/*
 * Sends a named event with one string parameter, "description", through the analytics instance of
 * the given context.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs an app event with its description to analytics. */
public final class EventLogger {
    public static void logEvent(Context context, String event, String description) {
        Bundle params = new Bundle();
        params.putString("description", description);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }
}
