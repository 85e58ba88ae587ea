// Stand-in for R8-merged datatransport TransportContext.Builder (q name, r extras, s priority)
// and CCT HttpRequest (q URL, r BatchedLogRequest, s API key).
package Z1;

public class e_2 {
    public Object q;
    public Object r;
    public Object s;

    public e_2 t(String backendName) {
        q = backendName;
        return this;
    }

    public Object g() {
        return new c1.i((String) q, (byte[]) r, (Z0.c_2) s);
    }
}
