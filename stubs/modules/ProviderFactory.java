// Stand-in for a UMP provider.
package modules;

public class ProviderFactory {
    public ProviderFactory(int kind) {
    }
}
