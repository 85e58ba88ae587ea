// Stand-in for androidx.lifecycle.Observer (minified name): s = onChanged.
package androidx.lifecycle;

public interface z_2 {
    void s(Object value);
}
