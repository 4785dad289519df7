/*
 * Value class for one laid-out column. LayoutItem holds the id and the outer and content bounds;
 * this class adds the title and the laid-out children, stored as passed. The static column method
 * forwards its arguments to AppWidgets.column.
 */
package unnamed;

import java.util.List;

/** One laid-out column of a columns block. */
public class ColumnLayout extends LayoutItem {
    public final String title;
    public final List children;

    public ColumnLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, String title, List children) {
        super(id, bounds, contentBounds);
        this.title = title;
        this.children = children;
    }

    /**
     * The app's Column under this name (AgreementDialogLambda): {@link AppWidgets#column} with
     * Compose's changed flags before the default mask. (app)
     */
    public static void column(UiModifier modifier, Object arrangement, Object alignment, boolean scrollable, float spacing, Object content,
            Object composer, int changed, int mask) {
        AppWidgets.column(modifier, arrangement, alignment, scrollable, spacing, content, composer, mask);
    }
}
