// Stand-in for GMA AdRequest under its tidied name (twin of AdRequest).
package ads;

public class Request extends com.google.android.gms.ads.AdRequest {
    public Request(RequestBuilder builder) {
        super(builder);
    }
}
