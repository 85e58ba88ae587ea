// Stand-in for the measurement log-event task: records the event in the dispatcher's AnalyticsCore.
package tasks;

import android.os.Bundle;

import analytics.AnalyticsCore;
import app.main.ActionDispatcher;

public class MessageRunnable implements Runnable {
    public final ActionDispatcher dispatcher;
    public final String a;
    public final String b;
    public final Bundle params;

    public MessageRunnable(ActionDispatcher dispatcher, String a, String b, Bundle params) {
        this.dispatcher = dispatcher;
        this.a = a;
        this.b = b;
        this.params = params;
    }

    @Override
    public void run() {
        ((AnalyticsCore) dispatcher.target).events.add(new Object[]{a, b, params});
    }
}
