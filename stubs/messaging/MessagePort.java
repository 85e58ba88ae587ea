// Stand-in for webkit WebMessagePortImpl (a port over its boundary delegate).
package messaging;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class MessagePort {
    public WebMessagePortBoundaryInterface delegate;

    public MessagePort(int kind) {
    }
}
