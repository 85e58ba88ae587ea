// Stand-in for the UMP component bundle (seven providers) that the consent information's requests run
// on: it keeps them; the second is the background executor's provider.
package support;

public class DependencyBundle {
    public final Object[] providers;

    public DependencyBundle(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        providers = new Object[]{a, b, c, d, e, f, g};
    }
}
