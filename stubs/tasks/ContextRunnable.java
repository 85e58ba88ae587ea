// Stand-in for ProfileInstaller's delayed write-profile task (kind 1). There is no baseline
// profile to install here, so running it changes nothing.
package tasks;

import android.content.Context;

public class ContextRunnable implements Runnable {
    public ContextRunnable(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
