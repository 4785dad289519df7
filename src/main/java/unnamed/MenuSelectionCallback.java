/*
 * Single-method callback; MenuItemData.performItemAction returns its result as whether the item
 * was handled.
 */
package unnamed;

import android.view.MenuItem;

/** Told when an item of a menu is chosen (AppCompat's MenuBuilder.Callback.onMenuItemSelected); true when handled. */
public interface MenuSelectionCallback {
    boolean onMenuItemSelected(MenuItemData menu, MenuItem item);
}
