/*
 * MenuItemData.close calls onMenuClosed after all presenters have been told.
 */
package unnamed;

/** Told when a menu changes state (AppCompat's MenuBuilder.Callback.onMenuModeChange): here, when it closed. */
public interface MenuStateCallback {
    void onMenuClosed(MenuItemData menu);
}
