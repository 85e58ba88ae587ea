// Stand-in for appcompat AppCompatSpinner.Api16Impl.
package widget;

import android.view.ViewTreeObserver;

public final class ViewTreeObserverUtils {
    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
