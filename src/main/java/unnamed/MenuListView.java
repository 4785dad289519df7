/*
 * A ListView with no cache colour hint that is focusable only when hijackFocus is set; the flag is
 * also kept for callers to read.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list a drop-down menu shows its rows in (AppCompat's DropDownListView); hijackFocus: the
 * list takes the selection from touch (list popups) rather than leaving it to the views.
 */
public class MenuListView extends ListView {
    public final boolean hijackFocus;

    public MenuListView(Context context, boolean hijackFocus) {
        super(context);
        this.hijackFocus = hijackFocus;
        setCacheColorHint(0);
        setFocusable(hijackFocus);
    }
}
