// Stand-in for datatransport ClientMetrics.
package f1;

import java.util.List;

public final class a_2 {
    public static int e;
    /** {start ms, end ms}. */
    public final Object window;
    /** Map.Entry: log source -> {FailureReason -> dropped count}. */
    public final List logSourceMetrics;

    public a_2(Object window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
    }
}
