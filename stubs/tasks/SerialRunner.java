// Stand-in for a serial executor: runs one queued task at a time on the given executor (TaskRunnable kind 8).
package tasks;

import app.cube.TaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialRunner implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        queue.add(new TaskRunnable(this, 8, task));
        if (active == null) {
            runNext();
        }
    }

    public synchronized void runNext() {
        active = queue.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
