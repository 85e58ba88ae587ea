// Stand-in for Firebase CustomThreadFactory (threads run at priority with threadPolicy; TaskRunnable kind 6).
package executors;

import android.os.StrictMode;
import app.cube.TaskRunnable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    private final AtomicLong count = new AtomicLong();

    public PriorityThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // New Thread inherits the caller's daemon flag; Firebase's default factory clears it.
        return new Thread(new TaskRunnable(this, 6, runnable), prefix + " Thread #" + count.getAndIncrement());
    }
}
