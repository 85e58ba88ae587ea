// Stand-in for Firebase ComponentContainer, backed by a map (key: Class or c3.q_2).
package E1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<Object, Object> values = new HashMap<>();

    /** get(Class). */
    public Object a(Class<?> type) {
        return values.get(type);
    }

    /** getProvider(Class). */
    public Object d(Class<?> type) {
        return (providers.ValueProvider) () -> values.get(type);
    }

    /** get(Qualified). */
    public Object e(c3.q_2 qualified) {
        return values.get(qualified);
    }

    /** setOf(Qualified). */
    public Object f(c3.q_2 qualified) {
        Object value = values.get(qualified);
        return value == null ? Collections.emptySet() : Collections.singleton(value);
    }
}
