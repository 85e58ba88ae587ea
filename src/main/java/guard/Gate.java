/*
 * A static click throttle shared by every caller. A blocked call leaves the timestamp unchanged,
 * so the window runs from the last accepted click.
 */
package guard;

import android.os.SystemClock;

/** Click debouncer: a click within 500 ms of the last accepted one is blocked. */
public final class Gate {
    private static long last;

    private Gate() {
    }

    public static synchronized boolean isBlocked() {
        long now = SystemClock.uptimeMillis();
        if (last != 0 && now - last < 500) {
            return true;
        }
        last = now;
        return false;
    }
}
