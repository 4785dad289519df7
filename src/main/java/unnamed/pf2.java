package unnamed;

/**
 * The short name of a layout node's coordinates (Compose's LayoutCoordinates); i() tells whether
 * they are attached. {@link LayoutTreeNode} implements it. See {@link NodeCoordinates}.
 */
public interface pf2 {
    /** Whether the coordinates are attached to a live layout. */
    boolean i();
}
