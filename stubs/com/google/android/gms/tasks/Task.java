// Stand-in for the Play/GMS Task: addOnCompleteListener's listeners run when the task completes, or at once if it has.
package com.google.android.gms.tasks;

import tasks.CompletionListener;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        // Returns the field even when unfinished or failed; GMS Task throws then.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task addOnCompleteListener(CompletionListener listener) {
        if (complete) {
            // Called synchronously here; GMS Tasks post this listener to the main thread.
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
