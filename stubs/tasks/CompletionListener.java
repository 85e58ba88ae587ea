// Stand-in for the Play/GMS OnCompleteListener.
package tasks;

import com.google.android.gms.tasks.Task;

public interface CompletionListener {
    void onComplete(Task task);
}
