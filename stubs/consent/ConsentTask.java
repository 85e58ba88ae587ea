// Stand-in for the UMP asset-configuration task.
package consent;

import android.util.Log;

public class ConsentTask implements Runnable {
    public ConsentTask(ConsentController controller, int kind) {
    }

    @Override
    public void run() {
        Log.d("UserMessagingPlatform", "Configure app assets.");
    }
}
