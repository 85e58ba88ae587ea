// Stand-in for the UMP JS bridge queue.
package consent;

import java.util.concurrent.Executor;

public class ActionQueue {
    public final Executor executor;

    public ActionQueue(Executor executor) {
        this.executor = executor;
    }
}
