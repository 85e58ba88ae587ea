// Stand-in for appcompat MenuBuilder: the framework's own menu builder, of which appcompat's is a copy.
package menu;

import android.content.Context;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }

    @Override
    public MenuBuilder getRootMenu() {
        return this;
    }
}
