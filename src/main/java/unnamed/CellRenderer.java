/*
 * Creates an edge-key set under the given name, passed straight to EdgeKeys.
 */
package unnamed;

/** The rulers of one kind of window insets (Compose's WindowInsetsRulers): the insets' edges. */
public class CellRenderer extends EdgeKeys {
    public CellRenderer(String name) {
        super(name);
    }
}
