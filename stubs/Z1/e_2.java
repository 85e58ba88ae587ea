// Stand-in for R8-merged datatransport TransportContext.Builder (q name, r extras, s priority)
// and CCT HttpRequest (q URL, r BatchedLogRequest, s API key).
package Z1;

import com.google.android.datatransport.Priority;

public class e_2 {
    public Object q;
    public Object r;
    public Object s;

    public e_2 t(String backendName) {
        q = backendName;
        return this;
    }

    public Object g() {
        return new com.google.android.datatransport.runtime.TransportContext((String) q, (byte[]) r, (Priority) s);
    }
}
