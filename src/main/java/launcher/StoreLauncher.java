package launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import ui.HostActivity;

/** Opens the app's Play Store page: the store app, or the web page when it is missing. */
public final class StoreLauncher {
    private StoreLauncher() {
    }

    public static void openStore(HostActivity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openFallback(activity);
        }
    }

    public static void openFallback(HostActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
