// Stand-in for Firebase DefaultHeartBeatController (holds what it is built with).
package k3;

import android.content.Context;
import java.util.concurrent.Executor;

public class c_2 {
    public final Context context;
    public final String persistenceKey;
    public final Object consumers;
    public final Object userAgentPublisher;
    public final Executor executor;

    public c_2(Context context, String persistenceKey, Object consumers, Object userAgentPublisher, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentPublisher = userAgentPublisher;
        this.executor = executor;
    }
}
