// Stand-in for a class R8 merged from library pieces: Play Billing's ProductDetailsParams.Builder
// (kind 14: first = ProductDetails, second = offerToken) and a plain pair; from(ctx).start(activity)
// opens the membership dialog (PurchaseDialogFragment.show with a HostActivity).
package ads;

import android.app.Activity;
import android.content.Context;

import app.purchase.PurchaseDialogFragment;

public class HelperHolder {
    public Object first;
    public Object second;

    public HelperHolder(int kind, boolean unused) {
    }

    public static HelperHolder from(Context context) {
        return new HelperHolder(0, false);
    }

    public void start(Activity activity) {
        PurchaseDialogFragment.show(activity, true);
    }
}
