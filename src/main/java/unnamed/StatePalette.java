/*
 * Holds four fallback colors as immutable ints, set once in the constructor and read directly
 * through the public final fields.
 */
package unnamed;

/** The colors a state/activity render step draws with when a node has no colors of its own. */
public final class StatePalette {
    public final int fill;
    public final int stroke;
    public final int text;
    public final int edge;

    public StatePalette(int fill, int stroke, int text, int edge) {
        this.fill = fill;
        this.stroke = stroke;
        this.text = text;
        this.edge = edge;
    }
}
