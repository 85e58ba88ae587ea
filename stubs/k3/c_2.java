// Stand-in for Firebase DefaultHeartBeatController (holds its executor).
package k3;

import android.content.Context;
import java.util.concurrent.Executor;

public class c_2 {
    public final Executor executor;

    public c_2(Context context, String persistenceKey, Object consumers, Object userAgentPublisher, Executor executor) {
        this.executor = executor;
    }
}
