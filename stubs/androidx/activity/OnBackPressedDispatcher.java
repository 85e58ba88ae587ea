// Stand-in for androidx.activity.OnBackPressedDispatcher: the back key goes to the newest enabled
// callback, or to the fallback (the activity's own back handling) when none is enabled.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** addCallback(owner, callback). */
    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        // The owner is ignored here: the callback is added at once and never removed, while
        // AndroidX follows the owner's lifecycle.
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
