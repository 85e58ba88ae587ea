// Stand-in for Firebase Qualified (unqualified: qualifier null).
package com.google.firebase.components;

public record Qualified(Class<?> qualifier, Class<?> type) {
    public static Qualified unqualified(Class<?> type) {
        // The qualifier is null here; Firebase uses Unqualified.class as the qualifier.
        return new Qualified(null, type);
    }
}
