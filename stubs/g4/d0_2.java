// Stand-in for kotlinx.coroutines Job (C = invokeOnCompletion).
package g4;

import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    private final List<O_2> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    /** Runs node when the job completes; if it already has, runs it now when invokeImmediately. */
    public Object C(boolean onCancelling, boolean invokeImmediately, O_2 node) {
        synchronized (this) {
            if (!done) {
                handlers.add(node);
                return node;
            }
        }
        if (invokeImmediately) {
            node.invoke(cause);
        }
        return node;
    }

    /** Completes the job (cause null = normally) and runs the registered handlers. */
    protected void finish(Throwable cause) {
        List<O_2> run;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.cause = cause;
            run = new ArrayList<>(handlers);
        }
        for (O_2 node : run) {
            node.invoke(cause);
        }
    }
}
