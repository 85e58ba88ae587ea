// Stand-in for the measurement service core: scheduler() runs tasks in the calling thread; logged
// events are kept in memory (events: origin, name, params).
package analytics;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsCore {
    public AnalyticsHost host;
    public final List<Object[]> events = new ArrayList<>();
    private final Scheduler scheduler = new Scheduler();

    public Scheduler scheduler() {
        return scheduler;
    }

    public static class Scheduler {
        public void post(Runnable task) {
            task.run();
        }
    }
}
