// Stand-in for appcompat CascadingMenuPopup (the cascade of shown menu windows).
package menu;

import android.view.View;

import java.util.ArrayList;

public class ActionMenuPopup {
    public final ArrayList<MenuItemHolder> showingMenus = new ArrayList<>();
    public View shownAnchor;

    public boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).window.isShowing();
    }

    /** Dismisses the windows, innermost first. */
    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            showingMenus.get(i).window.dismiss();
        }
        showingMenus.clear();
    }
}
