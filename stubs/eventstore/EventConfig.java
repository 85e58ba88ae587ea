// Stand-in for datatransport EventStoreConfig (eventCleanUpAge in ms).
package eventstore;

public class EventConfig {
    public int loadBatchSize = 200;
    public long eventCleanUpAge = 7L * 24 * 60 * 60 * 1000;
}
