/*
 * Presents a menu's visible items as list rows. Every call filters data.items again, so counts and
 * positions follow the current visibility, and getView binds the item at a position to a
 * ListMenuItemView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/** The rows of a menu shown as a list (ListMenuPresenter.MenuAdapter): one ListMenuItemView per visible item. */
public class MenuAdapter extends BaseAdapter {
    public final AdapterHolder holder;
    public final MenuItemData data;

    public MenuAdapter(AdapterHolder holder) {
        this.holder = holder;
        // Read once, so later changes to holder.menu are not seen.
        this.data = holder.menu;
    }

    /**
     * Rebuilt on every call, so getCount, getItem and getView each cost a pass over all items.
     */
    private java.util.List<MenuItem2> visibleItems() {
        java.util.List<MenuItem2> visible = new java.util.ArrayList<>();
        for (MenuItem2 item : data.items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    @Override
    public int getCount() {
        return visibleItems().size();
    }

    @Override
    public MenuItem2 getItem(int position) {
        return visibleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when an item before it is hidden or shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is already a ListMenuItemView.
        ListMenuItemView row = convertView instanceof ListMenuItemView
                ? (ListMenuItemView) convertView : new ListMenuItemView(parent.getContext());
        row.initialize(getItem(position));
        return row;
    }
}
