// Stand-in for appcompat AppCompatSpinner (a Spinner whose choices drop down in a ViewPopup).
package widget;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerView extends Spinner {
    /** AppCompatSpinner.SpinnerPopup. */
    public interface Popup {
        boolean isShowing();

        void show(int textDirection, int textAlignment);
    }

    public Popup popup;

    public SpinnerView(Context context) {
        super(context);
        // Always a drop-down popup here; AppCompatSpinner uses a dialog popup in dialog mode.
        popup = new ViewPopup(context, this);
    }

    public Popup getInternalPopup() {
        return popup;
    }
}
