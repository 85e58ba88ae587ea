// Stand-in for GMA AdRequest under its tidied name (twin of n1.f).
package ads;

public class Request extends n1.f {
    public Request(RequestBuilder builder) {
        super(builder);
    }
}
