// Stand-in for datatransport EventInternal.Builder.
package events;

import java.util.HashMap;
import java.util.Map;
import runtime.EventPayload;

public final class EventBuilder {
    private final EventPayload from;
    private final Map<String, String> metadata;

    public EventBuilder(EventPayload from) {
        this.from = from;
        this.metadata = new HashMap<>(from.metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventPayload build() {
        return new EventPayload(from.transportName, from.payload, from.eventMillis, metadata);
    }
}
