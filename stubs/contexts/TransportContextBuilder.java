// Stand-in for datatransport TransportContext.Builder (readable twin of Z1.e_2).
package contexts;

public final class TransportContextBuilder extends Z1.e_2 {
    public Z0.c_2 priority;
    public byte[] extras;

    public TransportContextBuilder setName(String name) {
        t(name);
        return this;
    }

    public c1.i build() {
        r = extras;
        s = priority;
        return (c1.i) g();
    }
}
