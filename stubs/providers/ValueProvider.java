// Stand-in for Firebase Provider.
package providers;

public interface ValueProvider {
    /**
     * Not generic here, unlike Firebase's Provider.
     */
    Object get();
}
