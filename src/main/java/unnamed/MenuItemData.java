/*
 * Holds a menu's items and presenters and routes actions through them. performShortcut finds a
 * matching item and hands it to performItemAction, which tells the callback and usually calls
 * close. close tells every presenter, then a MenuStateCallback. A closing flag stops close from
 * re-entering while presenters react.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-app menu (AppCompat's MenuBuilder): its items, the callback told when one is chosen, and
 * the presenters (AdapterHolder) showing it, which are told when it closes.
 */
public class MenuItemData implements MenuHost {
    /** performItemAction flag: keep the menu open after the item runs. */
    public static final int FLAG_PERFORM_NO_CLOSE = 1;
    /** performShortcut flag: close the menu after the shortcut, whether or not an item ran. */
    public static final int FLAG_ALWAYS_PERFORM_CLOSE = 2;

    public final List<MenuItem2> items = new ArrayList<>();
    public final List<AdapterHolder> presenters = new ArrayList<>();
    public MenuSelectionCallback callback;
    /**
     * True only while close runs, so a presenter or callback that calls close again returns at
     * once.
     */
    private boolean closing;

    /** Runs item: the callback is told; unless the item opens a submenu or NO_CLOSE is set, the menu closes. */
    @Override
    public boolean performItemAction(MenuItem item, Object preferredPresenter, int flags) {
        // Null or disabled items are refused before the callback hears of them.
        if (item == null || !item.isEnabled()) {
            return false;
        }
        boolean handled = callback != null && callback.onMenuItemSelected(this, item);
        // An item with a submenu never closes the menu, whatever the flags say.
        if (item.hasSubMenu()) {
            return handled;
        }
        if ((flags & FLAG_PERFORM_NO_CLOSE) == 0) {
            close(true);
        }
        return handled;
    }

    /**
     * Closes the menu: every presenter showing it is told (once, even if one closes it again), then
     * the callback when it also follows the menu's state (MenuStateCallback).
     */
    @Override
    public void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        // Iterates over a copy so that presenters can add or remove themselves while being told.
        for (AdapterHolder presenter : new ArrayList<>(presenters)) {
            presenter.setSelected(this, allMenusAreClosing);
        }
        if (callback instanceof MenuStateCallback) {
            ((MenuStateCallback) callback).onMenuClosed(this);
        }
        closing = false;
    }

    /** Runs the visible, enabled item whose shortcut matches the key, if any. */
    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        MenuItem item = findItemWithShortcut(keyCode, event);
        boolean handled = item != null && performItemAction(item, null, flags);
        // Closes even when no item matched, or when NO_CLOSE kept the menu open.
        if ((flags & FLAG_ALWAYS_PERFORM_CLOSE) != 0) {
            close(true);
        }
        return handled;
    }

    /** Hiding the menu closes it (this menu only). */
    public void setVisible(boolean visible) {
        // Only hiding does anything, and close(false) tells presenters that not all menus are
        // closing.
        if (!visible) {
            close(false);
        }
    }

    private MenuItem findItemWithShortcut(int keyCode, KeyEvent event) {
        // The key's Unicode char under the current meta state, lower-cased; a key with no
        // character gives 0 and can match only through the delete rule.
        char typed = Character.toLowerCase((char) event.getUnicodeChar(event.getMetaState()));
        for (MenuItem2 item : items) {
            if (!item.isVisible() || !item.isEnabled()) {
                continue;
            }
            char alphabetic = Character.toLowerCase(item.getAlphabeticShortcut());
            char numeric = item.getNumericShortcut();
            // Returns the first visible, enabled item in list order whose lower-cased alphabetic
            // shortcut or numeric shortcut equals the typed char, or whose alphabetic shortcut is
            // the backspace character when the key is DEL.
            if ((typed != 0 && (typed == alphabetic || typed == numeric))
                    || (keyCode == KeyEvent.KEYCODE_DEL && alphabetic == '\b')) {
                return item;
            }
        }
        return null;
    }
}
