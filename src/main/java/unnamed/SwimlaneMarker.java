/*
 * Plain value holder: name and color are stored as given, with no checks.
 */
package unnamed;

/** A swimlane marker read back from a statement: lane name and optional fill. */
public final class SwimlaneMarker {
    public final String name;
    public final ColorValue color;

    public SwimlaneMarker(String name, ColorValue color) {
        this.name = name;
        this.color = color;
    }
}
