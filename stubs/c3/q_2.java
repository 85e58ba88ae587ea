// Stand-in for Firebase Qualified (a = unqualified; qualifier null).
package c3;

public record q_2(Class<?> qualifier, Class<?> type) {
    public static q_2 a(Class<?> type) {
        return new q_2(null, type);
    }
}
