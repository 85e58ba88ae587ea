// Stand-in for Play Core's ReviewInfo implementation.
package reviewflow;

import android.app.PendingIntent;

public class ReviewInfoData extends Q2.b_2 {
    public final PendingIntent confirmationIntent;
    public final boolean noOp;

    public ReviewInfoData(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
