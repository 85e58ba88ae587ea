// Stand-in for the Play/GMS TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.Task;

public class TaskSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
