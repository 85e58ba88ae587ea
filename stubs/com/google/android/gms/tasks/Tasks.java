// Stand-in for the Tasks helper bundled in Play libraries (forResult).
package com.google.android.gms.tasks;

import tasks.TaskSource;

public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        TaskSource source = new TaskSource();
        source.setResult(result);
        return source.task;
    }
}
