// Stand-in for datatransport TransportContext (a = backend name, b = extras, c = priority).
package c1;

import contexts.TransportContextBuilder;

public final class i {
    public final String a;
    public final byte[] b;
    public final Z0.c_2 c;

    public i(String backendName, byte[] extras, Z0.c_2 priority) {
        a = backendName;
        b = extras;
        c = priority;
    }

    public static TransportContextBuilder a() {
        return new TransportContextBuilder();
    }
}
