/*
 * Static helpers that send the user to rate the app. openStore starts the in-app review request
 * and hands its result to a DispatchTask, while openFallback opens the app's store listing
 * directly.
 */
package launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.purchase.DispatchTask;

import com.google.android.gms.internal.measurement.H1_2;

import ui.HostActivity;

/**
 * The review helper ("ReviewUtil" in its log): asks Play for the in-app review flow, whose answer
 * DispatchTask.onComplete handles; the store page is the fallback when that fails.
 */
public final class StoreLauncher {
    private StoreLauncher() {
    }

    public static void openStore(HostActivity activity) {
        H1_2 manager = H1_2.reviewManager(activity);
        manager.requestReviewFlow().addOnCompleteListener(new DispatchTask(activity, 1, manager));
    }

    /** The store app's page, or the web page when no store app is there. */
    public static void openFallback(HostActivity activity) {
        // The listing is looked up by this app's own package name.
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
