// Stand-in for appcompat StandardMenuPopup (one menu in one list popup).
package menu;

import android.view.View;

import widget.PopupController;

public class SubMenuPopup {
    public final PopupController popup;
    public View shownAnchor;

    public SubMenuPopup(PopupController popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }
}
