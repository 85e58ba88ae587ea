// Stand-in for webkit JavaScriptReplyProxyImpl (the peer of a boundary reply proxy).
package app.main;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxy {
    public ReplyProxy(JsReplyProxyBoundaryInterface delegate) {
    }
}
