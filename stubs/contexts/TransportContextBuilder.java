// Stand-in for datatransport TransportContext.Builder (readable twin of Z1.e_2).
package contexts;

import com.google.android.datatransport.Priority;

public final class TransportContextBuilder extends Z1.e_2 {
    public Priority priority;
    public byte[] extras;

    public TransportContextBuilder setName(String name) {
        t(name);
        return this;
    }

    public com.google.android.datatransport.runtime.TransportContext build() {
        r = extras;
        s = priority;
        return (com.google.android.datatransport.runtime.TransportContext) g();
    }
}
