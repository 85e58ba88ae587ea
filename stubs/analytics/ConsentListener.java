// Stand-in for the measurement event interface.
package analytics;

import android.os.Bundle;

public interface ConsentListener {
    void logEvent(String appId, Bundle params, String name);
}
