/*
 * Toolbar menu callback that ignores item selection. When the menu closes, it refreshes every
 * registered menu host unless the overflow menu is still showing.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallback implements MenuSelectionCallback, MenuStateCallback {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemSelected(MenuItemData menuItemData, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuClosed(MenuItemData menuItemData) {
        Toolbar toolbar = this.toolbar;
        OverflowPresenter actionMenuView = toolbar.a.t;
        if (actionMenuView != null && actionMenuView.isOverflowShowing()) {
            return;
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so hosts added or removed during a
        // refresh cause no ConcurrentModificationException.
        for (MenuHostEntry menuPresenter : (CopyOnWriteArrayList<MenuHostEntry>) toolbar.G.d) {
            menuPresenter.owner.refreshMenu();
        }
    }
}
