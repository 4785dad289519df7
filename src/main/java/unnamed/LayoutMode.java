/*
 * Names the two scrolling layouts a document can use and holds no data.
 */
package unnamed;

/** How a document is laid out for scrolling: as one scrolling column, or as a lazy list of blocks. */
public enum LayoutMode {
    SCROLL,
    LAZY_LIST
}
