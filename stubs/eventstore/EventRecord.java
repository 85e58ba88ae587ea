// Stand-in for datatransport PersistedEvent.
package eventstore;

import runtime.EventPayload;

public final class EventRecord {
    public final long id;
    public final c1.i context;
    public final EventPayload event;

    public EventRecord(long id, c1.i context, EventPayload event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
