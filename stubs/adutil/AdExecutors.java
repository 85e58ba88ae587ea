// Stand-in for the GMA executors (background runs tasks in the calling thread here).
package adutil;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static Executor background = Runnable::run;
}
