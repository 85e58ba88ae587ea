// Stand-in for the UMP background-executor provider singleton: a single background thread.
package consent;

import java.util.concurrent.Executors;

public enum BackgroundExecutorProvider implements ConfigListener {
    INSTANCE;

    @Override
    public Object provide() {
        return Executors.newSingleThreadExecutor();
    }
}
