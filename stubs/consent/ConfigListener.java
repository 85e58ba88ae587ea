// Stand-in for the UMP (Dagger) provider interface.
package consent;

public interface ConfigListener {
    Object provide();
}
