// Stand-in for the measurement logger: warn logs to Logcat and keeps its messages.
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsLog {
    public final Channel warn = new Channel();

    public boolean isLoggable(int level) {
        return Log.isLoggable("FA", level);
    }

    public static class Channel {
        public final List<String> messages = new ArrayList<>();

        public void log(String a, String b) {
            messages.add(a + " " + b);
            Log.w("FA", a + " " + b);
        }
    }
}
