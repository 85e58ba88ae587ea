// Stand-in for the UMP ConsentForm implementation: its dialog, activity, listeners and consent store.
package consent;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormController {
    public Dialog dialog;
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<Object> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public final AtomicReference<Object> loadListener = new AtomicReference<>();
    public final ConsentStore consentStore = new ConsentStore();

    public ConsentFormController(SharedPreferences preferences) {
        consentStore.preferences = preferences;
    }

    public static class ActivityHolder {
        public Activity activity;
    }

    public static class ConsentStore {
        public SharedPreferences preferences;
    }
}
