// Stands in for AppCompat's ListMenuItemView (appcompat comes only as an AAR): one row of a menu
// list, showing its item's title.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListMenuItemView extends LinearLayout {
    private final TextView title;
    private MenuItem itemData;

    public ListMenuItemView(Context context) {
        super(context);
        title = new TextView(context);
        addView(title);
    }

    /**
     * Sets only the title, enabled state and visibility; AppCompat's also shows icon, check state
     * and shortcut.
     */
    public void initialize(MenuItem item) {
        itemData = item;
        title.setText(item.getTitle());
        setEnabled(item.isEnabled());
        setVisibility(item.isVisible() ? VISIBLE : GONE);
    }

    public MenuItem getItemData() {
        return itemData;
    }
}
