// Stand-in for the UMP asset-configuration task.
package consent;

import android.util.Log;

public class ConsentTask implements Runnable {
    public final ConsentController controller;
    public final int kind;

    public ConsentTask(ConsentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("UserMessagingPlatform", "Configure app assets.");
    }
}
