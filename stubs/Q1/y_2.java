// Stand-in for GMS Preconditions (c = checkMainThread).
package Q1;

import android.os.Looper;

public final class y_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
