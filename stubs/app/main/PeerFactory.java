// Stand-in for the webkit lambda that makes a JavaScriptReplyProxyImpl for a boundary reply proxy.
package app.main;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerFactory implements Callable<Object> {
    public final Object target;

    public PeerFactory(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return new ReplyProxy((JsReplyProxyBoundaryInterface) target);
    }
}
