// Stand-in for datatransport EventStoreConfig (d = event clean-up age in ms).
package eventstore;

public class EventConfig {
    public int loadBatchSize = 200;
    public long d = 7L * 24 * 60 * 60 * 1000;
}
