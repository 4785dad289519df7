/*
 * Callbacks for two kinds of menu selection, each paired with its item data.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionHandler {
   void onItemSelected(MenuItemData primary, MenuItem2 item);

   void onMenuItemClick(MenuItemData secondary, MenuItem item);
}
