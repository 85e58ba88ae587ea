// Stand-in for Material ViewUtils (minified name): d = dpToPx.
package B2;

import android.content.Context;
import android.util.TypedValue;

public final class n_2 {
    public static float d(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
