// Stand-in for androidx.lifecycle.Observer under its readable name; the same interface as z_2.
package androidx.lifecycle;

public interface Observer extends z_2 {
    void onChanged(Object value);

    @Override
    default void s(Object value) {
        onChanged(value);
    }
}
