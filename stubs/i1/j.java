// Stand-in for datatransport Uploader under its minified name (i = client health metrics store).
package i1;

public class j extends scheduling.StoreHolder {
    public final Object i;

    public j(Object eventStore, Object failureStore) {
        super(eventStore, failureStore);
        i = failureStore;
    }
}
