// Stand-in for the GMA CSI reporter: reports are kept in memory (reports); nothing is sent.
package reporting;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class EventReporter {
    public static final List<Object[]> reports = new ArrayList<>();

    public static void report(Object sink, String name, Pair[] pairs) {
        reports.add(new Object[]{sink, name, pairs});
    }
}
