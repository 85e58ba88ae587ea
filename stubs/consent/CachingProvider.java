// Stand-in for the UMP (Dagger) double-check provider.
package consent;

public class CachingProvider {
    public static CachingProvider of(Object delegate) {
        return new CachingProvider();
    }
}
