// Stand-in for the UMP (Dagger) double-check provider: keeps the provider it wraps.
package consent;

public class CachingProvider {
    public final Object delegate;

    private CachingProvider(Object delegate) {
        this.delegate = delegate;
    }

    public static CachingProvider of(Object delegate) {
        return new CachingProvider(delegate);
    }
}
