// Stand-in for Firebase DefaultHeartBeatController (holds its executor).
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import java.util.concurrent.Executor;

public class DefaultHeartBeatController {
    public final Executor executor;

    public DefaultHeartBeatController(Context context, String persistenceKey, Object consumers, Object userAgentPublisher, Executor executor) {
        // Every other argument is ignored.
        this.executor = executor;
    }
}
