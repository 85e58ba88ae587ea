// Stand-in for a UMP provider built from two others.
package consent;

public class CompositeProvider {
    public final Object first;
    public final Object second;
    public final int kind;

    public CompositeProvider(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
