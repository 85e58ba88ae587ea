/*
 * Lets a Kotlin no-argument function serve as the ads SDK's initialization listener, so Kotlin
 * startup code continues once the SDK is ready.
 */
package ads;

import kotlin.jvm.functions.Function0;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Runs the Kotlin callback once the Mobile Ads SDK reports that it is initialised. */
public final class InitializationListener implements OnInitializationCompleteListener {
    public final Function0 callback;

    public InitializationListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete() {
        // Runs once for each completion report; the function's return value is dropped.
        callback.invoke();
    }
}
