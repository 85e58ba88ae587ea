// Stand-in for appcompat MenuPresenter.Callback.
package menu;

public interface MenuPresenter {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuBuilder subMenu);
}
