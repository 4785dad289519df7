/*
 * Holds the current text and range plus extra menu items, and derives the selected substring from
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state behind a text selection's context menu: the selected text and range, and the extra
 * menu actions offered for it (what SwitchCallback kind 5 builds the menu from).
 */
public final class SelectionMenuState {
    public Layout2 text;
    public SelectionRange selection;
    /** Extra items: each a {@link MenuBuilderScope.Item}. */
    public final List menuActions = new ArrayList();

    /** (text, range) while something is selected, else null. */
    public ValuePair currentSelection() {
        // Nothing counts as selected unless both are set and the range is not collapsed.
        if (text == null || selection == null || selection.isCollapsed()) {
            return null;
        }
        return new ValuePair(text, selection);
    }

    /** The selected characters ("" when nothing is selected). */
    public String selectedText() {
        ValuePair current = currentSelection();
        // Delegates to SelectionRange.textOf, so backwards ranges and out-of-bounds ends are
        // handled there.
        return current == null ? "" : ((SelectionRange) current.second).textOf((CharSequence) current.first);
    }
}
