/*
 * One accessor that returns Object, so callers must handle null and cast the result themselves.
 */
package unnamed;

/**
 * The owner of a layout tree as a place composition locals are read at: the locals the tree's
 * root node was composed with (a {@link CompositionLocalMap}, or null before composition).
 */
public interface LocalOwner {
    Object getCompositionLocalMap();
}
