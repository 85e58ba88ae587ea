// Stand-in for datatransport SQLiteEventStore.Function.
package eventstore;

public interface EventFunction {
    Object apply(Object input);
}
