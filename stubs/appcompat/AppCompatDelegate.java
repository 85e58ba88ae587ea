// Stand-in for appcompat AppCompatDelegateImpl (its panel bookkeeping).
package appcompat;

import android.view.Menu;
import android.view.Window;

public class AppCompatDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar, destroyed;

    public AppCompatDelegate(Window window) {
        this.window = window;
    }

    /**
     * Unlike appcompat, a null panel is not looked up in panels by featureId.
     */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        if (panel != null && !panel.isOpen) {
            return;
        }
        Window.Callback callback = window.getCallback();
        if (!destroyed && callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
