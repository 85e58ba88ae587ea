// Stand-in for datatransport CCT BatchedLogRequest (log requests are encoded as JSON values, e.g. Maps).
package com.google.android.datatransport.cct.internal;

import java.util.List;

public final class BatchedLogRequest {
    public final List<?> logRequests;

    public BatchedLogRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
