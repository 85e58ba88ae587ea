// Stand-in for appcompat AppCompatSpinner.DropdownPopup (a list popup under the spinner).
package widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ViewPopup extends PopupController implements SpinnerView.Popup {
    public final Rect visibleRect = new Rect();

    public ViewPopup(Context context, View anchor) {
        super(context);
        anchorView = anchor;
    }

    /** Makes the popup as wide as the anchor. */
    public void computeContentWidth() {
        // Anchor width only; DropdownPopup also weighs padding, content width and the set
        // drop-down width.
        popupWindow.setWidth(anchorView.getWidth());
    }

    @Override
    public void show(int textDirection, int textAlignment) {
        computeContentWidth();
        list.setTextDirection(textDirection);
        list.setTextAlignment(textAlignment);
        show();
    }
}
