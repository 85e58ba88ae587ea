// Stand-in for datatransport Uploader (its event store and client health metrics store).
package scheduling;

public class StoreHolder {
    public final Object eventStore;
    public final Object failureStore;

    public StoreHolder(Object eventStore, Object failureStore) {
        this.eventStore = eventStore;
        this.failureStore = failureStore;
    }
}
