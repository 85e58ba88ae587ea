// Stand-in for datatransport PersistedEvent.
package eventstore;

import runtime.EventPayload;
import com.google.android.datatransport.runtime.TransportContext;

public final class EventRecord {
    public final long id;
    public final TransportContext context;
    public final EventPayload event;

    /**
     * Accepts nulls; PersistedEvent's AutoValue constructor throws instead.
     */
    public EventRecord(long id, TransportContext context, EventPayload event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
