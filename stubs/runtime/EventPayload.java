// Stand-in for datatransport EventInternal.
package runtime;

import events.EventBuilder;
import java.util.Map;

/**
 * Has no uptime or event code, unlike EventInternal.
 */
public final class EventPayload {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public EventPayload(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(this);
    }
}
