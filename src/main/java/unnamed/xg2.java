package unnamed;

/**
 * A layout node as a node coordinator reads it (short name; LayoutTreeNode implements it): I()
 * whether it is attached to an owner, H() whether it has been placed.
 */
public interface xg2 {
    boolean I();

    boolean H();
}
