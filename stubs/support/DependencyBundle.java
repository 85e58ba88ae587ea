// Stand-in for the UMP component bundle (seven providers).
package support;

public class DependencyBundle {
    public final Object[] parts;

    public DependencyBundle(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        parts = new Object[]{a, b, c, d, e, f, g};
    }
}
