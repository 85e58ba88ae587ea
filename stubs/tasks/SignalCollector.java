// Stand-in for the GMA signal generator: initializeWebView reports the web view ready to its callback
// (ActionDispatcher kind 2); nothing is loaded.
package tasks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalCollector {
    public final AtomicInteger attempts = new AtomicInteger();
    public Object eventSink;
    public final AtomicBoolean initialized = new AtomicBoolean();

    public void initializeWebView() {
        new app.main.ActionDispatcher(this).onWebViewInitialized(null);
    }
}
