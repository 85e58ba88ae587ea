// Stand-in for GMA AdRequest.Builder under its tidied name (twin of AdRequest.Builder).
package ads;

public class RequestBuilder extends com.google.android.gms.ads.AdRequest.Builder {
    public RequestBuilder(int variant) {
        super(variant);
    }
}
