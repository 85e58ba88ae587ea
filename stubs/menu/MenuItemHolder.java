// Stand-in for appcompat CascadingMenuPopup.CascadingMenuInfo.
package menu;

import widget.PopupController;

public class MenuItemHolder {
    public final PopupController window;

    /**
     * Menu is not stored.
     */
    public MenuItemHolder(PopupController window, MenuBuilder menu) {
        this.window = window;
    }
}
