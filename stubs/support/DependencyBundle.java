// Stand-in for the UMP component bundle (seven providers).
package support;

public class DependencyBundle {
    public DependencyBundle(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
    }
}
