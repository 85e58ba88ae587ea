// Stand-in for the UMP (Dagger) double-check provider: keeps its delegate, asks it once and hands out
// that product from then on.
package consent;

public class CachingProvider implements ConfigListener {
    private final Object delegate;
    private Object product;

    private CachingProvider(Object delegate) {
        this.delegate = delegate;
    }

    public static CachingProvider of(Object delegate) {
        return new CachingProvider(delegate);
    }

    @Override
    public synchronized Object provide() {
        // A null product is asked for again; Dagger's DoubleCheck caches null too.
        if (product == null) {
            product = ((ConfigListener) delegate).provide();
        }
        return product;
    }
}
