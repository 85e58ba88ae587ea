// Stand-in for appcompat ListPopupWindow (a list in a PopupWindow, dropped down from an anchor).
package widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

public class PopupController {
    public final PopupWindow popupWindow;
    public final ListView list;
    public View anchorView;
    public boolean modal;

    public PopupController(Context context) {
        // The ListView exists from construction here, whereas ListPopupWindow builds its drop-down
        // list when show is first called.
        list = new ListView(context);
        popupWindow = new PopupWindow(list, -2, -2);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the popup below the anchor, or moves an open one to it. */
    public void show() {
        popupWindow.setFocusable(modal);
        if (popupWindow.isShowing()) {
            popupWindow.update(anchorView, -1, -1);
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
