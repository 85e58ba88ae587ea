// Stand-in for the GMA runtime: errorReporter logs reported errors and keeps their tags.
package adsruntime;

import java.util.ArrayList;
import java.util.List;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public final List<String> reported = new ArrayList<>();

        public void report(String tag, Throwable error) {
            reported.add(tag);
            com.google.android.gms.internal.ads.ClientLogger.warn(tag, error);
        }
    }
}
