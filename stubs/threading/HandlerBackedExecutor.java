// Stand-in for the GMS handler executor: posts tasks to the handler.
package threading;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerBackedExecutor implements Executor {
    public final Handler handler;

    public HandlerBackedExecutor(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
