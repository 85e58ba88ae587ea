// Stand-in for Firebase LazySet (pending providers until values is resolved).
package components;

import java.util.HashSet;
import java.util.Set;

public class LazyProviderSet {
    public Set values;
    public Set pending = new HashSet<>();
}
