/*
 * Pairs a ruler's name, kept by CellRenderer, with the one inset type flag it stands for.
 */
package unnamed;

/** The rulers of the insets of one WindowInsetsCompat type (its flag). */
public final class BorderRenderer extends CellRenderer {
    public final int type;

    public BorderRenderer(String name, int type) {
        super(name);
        this.type = type;
    }
}
