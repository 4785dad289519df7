/*
 * Menu list view that turns pointer hover and directional keys into menu events. A hover position
 * is mapped to an adapter item, after removing any header rows. When the hovered item changes,
 * hoverListener is told about the item left and then about the item entered. The forward and back
 * keys are fixed at construction from the layout direction. Forward opens the submenu of the
 * selected row, and back clears the selection and hides the menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends MenuListView {

    public final int keyForward;

    public final int keyBack;

    /**
     * Item last reported as hovered, or null when the pointer is over no item. It is compared by
     * identity to detect changes.
     */
    public MenuItem2 hoveredItem;

    public MenuActionHandler hoverListener;

    public HoverMenuListView(final Context c, final boolean hoverEnabled) {
        super(c, hoverEnabled);

        // Layout direction 1 is right-to-left, so the arrow keys swap and forward becomes
        // DPAD_LEFT.
        if (1 == c.getResources().getConfiguration().getLayoutDirection()) {
            this.keyForward = KeyEvent.KEYCODE_DPAD_LEFT;
            this.keyBack = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            this.keyForward = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.keyBack = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public final boolean onHoverEvent(final MotionEvent ev) {
        // With no listener nothing is tracked, and hoveredItem keeps its previous value.
        if (this.hoverListener != null) {
            final ListAdapter adapter = getAdapter();
            final MenuAdapter menuAdapter;
            final int offset;
            // pointToPosition counts header rows, so their number is subtracted to get an index
            // into the wrapped MenuAdapter. For example, one header and list position 3 give item
            // 2.
            if (adapter instanceof HeaderViewListAdapter) {
                final HeaderViewListAdapter header = (HeaderViewListAdapter) adapter;
                offset = header.getHeadersCount();
                menuAdapter = (MenuAdapter) header.getWrappedAdapter();
            } else {
                menuAdapter = (MenuAdapter) adapter;
                offset = 0;
            }

            MenuItem2 newlyHoveredItem = null;
            final int action = ev.getAction();
            // On HOVER_EXIT the new item stays null, so leaving the list reports the old item and
            // clears hoveredItem.
            if (action != MotionEvent.ACTION_HOVER_EXIT) {
                final int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION) {
                    final int newIndex = position - offset;
                    // Positions outside the adapter's range, such as header rows, count as no
                    // item.
                    if (newIndex >= 0 && newIndex < menuAdapter.getCount()) {
                        newlyHoveredItem = menuAdapter.getItem(newIndex);
                    }
                }
            }

            final MenuItem2 oldHoveredItem = this.hoveredItem;
            if (oldHoveredItem != newlyHoveredItem) {
                final MenuItemData menu = menuAdapter.data;
                if (oldHoveredItem != null) {
                    this.hoverListener.onMenuItemClick(menu, oldHoveredItem);
                }

                this.hoveredItem = newlyHoveredItem;
                if (newlyHoveredItem != null) {
                    this.hoverListener.onItemSelected(menu, newlyHoveredItem);
                }
            }
        }

        return super.onHoverEvent(ev);
    }

    public void setHoverListener(final MenuActionHandler listener) {
        this.hoverListener = listener;
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        final ListMenuItemView selectedItem = (ListMenuItemView) getSelectedView();

        // The forward key is consumed whenever a row is selected, but only an enabled row with a
        // submenu is clicked.
        if (selectedItem != null && keyCode == this.keyForward) {
            if (selectedItem.isEnabled() && selectedItem.getItemData().hasSubMenu()) {
                performItemClick(selectedItem, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (selectedItem != null && keyCode == this.keyBack) {
            // The back key clears the selection and hides the menu held in the adapter's data, and
            // it is consumed as well.
            setSelection(INVALID_POSITION);

            final ListAdapter adapter = getAdapter();
            final MenuAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuAdapter = (MenuAdapter) adapter;
            }
            final MenuItemData menu = menuAdapter.data;

            menu.setVisible(false);
            return true;
        }

        // Other keys, and any key when no row is selected, get the default list handling.
        return super.onKeyDown(keyCode, event);
    }
}
