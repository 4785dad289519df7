/*
 * Lets a reader walk the layout tree without rendering. It descends through shownChildren,
 * collects each node's texts and descriptions, and finds controls by a non-null shownClick.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a layout node shows, for reading the screen without pixels (the start command, tests):
 * compose-ui's layout nodes implement it. See ComposeContainerView.describe/texts/press.
 */
public interface ShownNode {
    /** Child nodes in order. */
    List<?> shownChildren();

    /** Texts this node draws itself (text, text-field contents ...). */
    List<String> shownTexts();

    /** The click handler (a 0-arg function object), or null when the node is no control. */
    Object shownClick();

    /** Content descriptions (icons, images). */
    default List<String> shownDescriptions() {
        // Nodes that draw no icon or image need not override this; an empty list means no
        // descriptions.
        return Collections.emptyList();
    }
}
