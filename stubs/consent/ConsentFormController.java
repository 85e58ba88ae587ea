// Stand-in for the UMP ConsentForm implementation: its dialog, activity, listeners and consent store.
// show() hands the form to FormActivity, which puts its dialog on screen.
package consent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import ads.FormDismissListener;

public class ConsentFormController {
    /** The form being shown, taken up by FormActivity. */
    static ConsentFormController showing;

    public Dialog dialog;
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<Object> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public final AtomicReference<Object> loadListener = new AtomicReference<>();
    public final ConsentStore consentStore = new ConsentStore();

    public ConsentFormController(SharedPreferences preferences) {
        consentStore.preferences = preferences;
    }

    public void show(Activity activity, FormDismissListener onDismissed) {
        dismissListener.set(onDismissed);
        // No check for a second show here; UMP reports an error when a form is shown twice.
        showing = this;
        activity.startActivity(new Intent(activity, FormActivity.class));
    }

    public static class ActivityHolder {
        public Activity activity;
    }

    public static class ConsentStore {
        public SharedPreferences preferences;
    }
}
