// Stand-in for appcompat AppCompatDelegateImpl.PanelFeatureState.
package appcompat;

import menu.MenuBuilder;

public class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
