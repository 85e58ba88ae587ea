// Stand-in for the UMP background executor (runs tasks in the calling thread).
package consent;

import java.util.concurrent.Executor;

public class ConsentExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
