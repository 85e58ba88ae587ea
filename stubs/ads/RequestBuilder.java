// Stand-in for GMA AdRequest.Builder under its tidied name (twin of n1.e_2).
package ads;

public class RequestBuilder extends n1.e_2 {
    public RequestBuilder(int variant) {
        super(variant);
    }
}
