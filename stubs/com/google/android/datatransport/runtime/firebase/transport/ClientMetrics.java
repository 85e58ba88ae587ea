// Stand-in for datatransport ClientMetrics.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class ClientMetrics {
    public static int e;
    /** {start ms, end ms}. */
    public final Object window;
    /** Map.Entry: log source -> {FailureReason -> dropped count}. */
    public final List logSourceMetrics;

    /**
     * globalMetrics and appNamespace are dropped here; the library's ClientMetrics keeps both.
     */
    public ClientMetrics(Object window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
    }
}
