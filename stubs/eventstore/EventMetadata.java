// Stand-in for datatransport SQLiteEventStore.Metadata (one event_metadata row).
package eventstore;

public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
