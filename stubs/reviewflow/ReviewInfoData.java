// Stand-in for Play Core's ReviewInfo implementation.
package reviewflow;

import android.app.PendingIntent;

public class ReviewInfoData extends com.google.android.play.core.review.ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean noOp;

    public ReviewInfoData(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
