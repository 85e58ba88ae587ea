// Stand-in for GMA BaseAdView: keeps size and the last request (a = loadAd); nothing is drawn or fetched.
package n1;

import android.content.Context;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    public g_2 adSize;
    public f request;

    public j(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void a(f request) {
        this.request = request;
    }
}
