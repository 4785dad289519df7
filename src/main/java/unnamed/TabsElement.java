/*
 * A diagram tab strip element. Its decoration is the label, and children is the same list as tabs,
 * so walking children visits each tab.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A Salt tab strip: its label ("tabs") and the tabs (elements whose text is the tab name). */
public final class TabsElement implements Element {
    public final TextLabel label;
    public final List tabs;
    public final List children;

    public TabsElement(TextLabel label, List tabs) {
        this.label = label;
        // A null tab list becomes an empty list, so neither tabs nor children is ever null.
        this.tabs = tabs != null ? tabs : Collections.emptyList();
        this.children = this.tabs;
    }

    @Override
    public Decoration getElement() {
        return this.label;
    }

    @Override
    public String toString() {
        return "Tabs(" + this.tabs + ")";
    }
}
