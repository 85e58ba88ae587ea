// Stand-in for the Play/GMS Task (minified j2.j): e = isSuccessful, c = getResult, b = getException,
// a = addOnCompleteListener (listeners run when the task completes, or at once if it has).
package j2;

import tasks.CompletionListener;

import java.util.ArrayList;
import java.util.List;

public class j {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean e() {
        return complete && exception == null;
    }

    public Object c() {
        return result;
    }

    public Exception b() {
        return exception;
    }

    public j a(CompletionListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** Completes the task once (TaskCompletionSource's side). */
    public void complete(Object result, Exception exception) {
        if (complete) {
            return;
        }
        this.result = result;
        this.exception = exception;
        complete = true;
        for (CompletionListener listener : listeners) {
            listener.onComplete(this);
        }
    }
}
