// Stand-in for appcompat AppCompatSpinner.Api17Impl.
package widget;

import android.view.View;

public final class ViewPositions {
    public static int getTextDirection(View view) {
        return view.getTextDirection();
    }

    public static int getTextAlignment(View view) {
        return view.getTextAlignment();
    }
}
