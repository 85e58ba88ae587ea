package ads;

import kotlin.jvm.functions.Function0;

/** Runs the Kotlin callback once the Mobile Ads SDK reports that it is initialised. */
public final class InitializationListener implements s1.b_2 {
    public final Function0 callback;

    public InitializationListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.invoke();
    }
}
