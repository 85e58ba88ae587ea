// Stand-in for datatransport CCT BatchedLogRequest (log requests are encoded as JSON values, e.g. Maps).
package b1;

import java.util.List;

public final class i {
    public final List<?> logRequests;

    public i(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
