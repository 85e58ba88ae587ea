// Stand-in for an R8-merged 3-field class (UMP app info: packageName, publisherDisplayName, version).
package transport;

public class TransportContextBuilder {
    public Object packageName;
    public Object publisherDisplayName;
    public Object version;

    public TransportContextBuilder(Object a, Object b, Object c, int kind) {
        packageName = a;
        publisherDisplayName = b;
        version = c;
    }
}
