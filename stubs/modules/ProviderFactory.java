// Stand-in for a UMP provider.
package modules;

public class ProviderFactory {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }
}
