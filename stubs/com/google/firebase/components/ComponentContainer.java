// Stand-in for Firebase ComponentContainer, backed by a map (key: Class or Qualified).
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComponentContainer {
    public final Map<Object, Object> values = new HashMap<>();

    /** get(Class). */
    public Object get(Class<?> type) {
        return values.get(type);
    }

    /** getProvider(Class). */
    public Object getProvider(Class<?> type) {
        return (providers.ValueProvider) () -> values.get(type);
    }

    /** get(Qualified). */
    public Object get(Qualified qualified) {
        return values.get(qualified);
    }

    /** setOf(Qualified). */
    public Object setOf(Qualified qualified) {
        Object value = values.get(qualified);
        // At most one element here; Firebase's set gathers every registered component.
        return value == null ? Collections.emptySet() : Collections.singleton(value);
    }
}
