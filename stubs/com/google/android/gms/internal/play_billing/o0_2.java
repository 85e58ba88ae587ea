// Stand-in for the Tasks helper bundled in Play libraries (minified name): m = Tasks.forResult.
package com.google.android.gms.internal.play_billing;

import tasks.TaskSource;

public final class o0_2 {
    private o0_2() {
    }

    public static j2.j m(Object result) {
        TaskSource source = new TaskSource();
        source.setResult(result);
        return source.task;
    }
}
