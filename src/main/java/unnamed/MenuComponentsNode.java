package unnamed;

/**
 * A modifier node that adds to or filters the text context menu of the text below it (Compose's
 * appendTextContextMenuComponents / filterTextContextMenuComponents nodes). {@link NodeValue#collect}
 * runs every such node above a toolbar node: first all additions, nearest first, then the filters.
 */
public interface MenuComponentsNode {
    /** Adds this node's components (items and separators) to builder. */
    void addComponents(h75 builder);

    /** Whether component (never a separator) stays in the menu. */
    boolean keepComponent(Object component);
}
