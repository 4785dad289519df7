/*
 * Links a menu to a selection callback. The constructor registers the holder in the menu's
 * presenters list, and a menu close is passed on to the callback.
 */
package unnamed;

/**
 * Shows a menu as a list (AppCompat's ListMenuPresenter): the menu, its list adapter (made on
 * first use), and the callback told when the menu closes.
 */
public class AdapterHolder {
    public MenuItemData menu;
    public MenuAdapter adapter;
    public SelectionCallback callback;

    public AdapterHolder(MenuItemData menu, SelectionCallback callback) {
        this.menu = menu;
        this.callback = callback;
        menu.presenters.add(this);
    }

    /** The menu closed (onCloseMenu): the callback is told. */
    public void setSelected(MenuHost menu, boolean allMenusAreClosing) {
        // With no callback set, a close is ignored; the cast below throws ClassCastException
        // unless the host is a MenuItemData.
        if (callback != null) {
            callback.setSelected((MenuItemData) menu, allMenusAreClosing);
        }
    }
}
