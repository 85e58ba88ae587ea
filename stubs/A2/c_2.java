// Stand-in for a holder R8 merged from two (minified name): q = the wrapped object
// (InputContentInfoCompat's impl, an InputContentInfoCompatApi25Impl; or the CCT encoder config).
package A2;

public class c_2 {
    public Object q;

    public c_2(Object q) {
        this.q = q;
    }
}
