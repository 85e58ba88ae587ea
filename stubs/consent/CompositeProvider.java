// Stand-in for a UMP provider built from two others.
package consent;

public class CompositeProvider {
    public CompositeProvider(Object first, Object second, int kind) {
    }
}
