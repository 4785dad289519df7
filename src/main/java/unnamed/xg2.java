/*
 * Declares the three queries that coordinators and the semantics owner need and leaves their
 * answers to subclasses. b is public and mutable, so a subclass sets it.
 */
package unnamed;

/**
 * A layout node under its short name (Compose's LayoutNode; LayoutTreeNode extends it), as node
 * coordinators and the semantics owner read it: {@link #b} its semantics id, I() whether it is
 * attached to an owner, H() whether it has been placed, x() its semantics configuration.
 */
public abstract class xg2 {
    /** The semantics id (LayoutTreeNode keeps it equal to its id). */
    public int b;

    public abstract boolean I();

    public abstract boolean H();

    public abstract lm4 x();
}
