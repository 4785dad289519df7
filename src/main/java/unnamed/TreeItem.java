/*
 * Adds nothing to TreeEntry; the constructor passes level and text straight through.
 */
package unnamed;

/** A Salt tree line as the wireframe parser records it; see {@link TreeEntry}. */
public final class TreeItem extends TreeEntry {
    public TreeItem(int level, String text) {
        super(level, text);
    }
}
