/*
 * Immutable value holding a lane name and its colour, stored exactly as passed.
 */
package unnamed;

/** A swimlane while building activity nodes: name and optional fill. */
public final class Lane {
    public final String name;
    public final ColorValue color;

    public Lane(String name, ColorValue color) {
        this.name = name;
        this.color = color;
    }
}
