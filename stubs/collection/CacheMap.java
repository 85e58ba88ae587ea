// Stand-in for androidx.collection.ArrayMap: a map with an initial capacity.
package collection;

import java.util.HashMap;

public class CacheMap extends HashMap {
    public CacheMap(int capacity) {
        super(capacity);
    }
}
