/*
 * Three calls a menu answers; MenuItemData implements them, and the int flags carry its FLAG_
 * bits.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MenuItem;

/** What a menu dialog asks of its menu (AppCompat's MenuBuilder): run an item, close, run a shortcut. */
public interface MenuHost {
    boolean performItemAction(MenuItem item, Object preferredPresenter, int flags);

    void close(boolean allMenusAreClosing);

    boolean performShortcut(int keyCode, KeyEvent event, int flags);
}
