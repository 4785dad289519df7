/*
 * Builds a selection's context menu: Copy first when there is a non-empty selection, then the
 * caller's extra actions.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** Fills a text selection's context menu. */
public final class SelectionMenu {
    private SelectionMenu() {
    }

    /**
     * Adds Copy (running onCopy) when text is selected, then the extra actions in order. editable
     * fields get the same entries here: cut and paste act on the field's own state, which has none.
     */
    public static void addItems(MenuBuilderScope scope, Context context, boolean editable, Layout2 text,
                                SelectionRange selection, List actions, Object onCopy) {
        // A null text or range, or a collapsed range (start == end), adds no Copy item.
        if (text != null && selection != null && !selection.isCollapsed()) {
            scope.item(context.getString(android.R.string.copy), onCopy);
        }
        if (actions != null) {
            for (Object action : actions) {
                // Each action must be a MenuBuilderScope.Item, or the cast throws
                // ClassCastException.
                scope.add((MenuBuilderScope.Item) action);
            }
        }
    }
}
