// Stand-in for the API 29 AccessibilityManager helper (minified name): c = the recommended timeout
// for a long snackbar (duration 0) showing text and icons.
package A0;

import android.view.accessibility.AccessibilityManager;

public final class w_2 {
    public static int c(AccessibilityManager manager) {
        return manager.getRecommendedTimeoutMillis(0, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
