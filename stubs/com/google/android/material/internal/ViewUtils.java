// Stand-in for Material ViewUtils (dpToPx).
package com.google.android.material.internal;

import android.content.Context;
import android.util.TypedValue;

public final class ViewUtils {
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
