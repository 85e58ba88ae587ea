// Stand-in for ProfileInstaller's delayed write-profile task (kind 1). There is no baseline
// profile to install here, so running it changes nothing.
package tasks;

import android.content.Context;

public class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
