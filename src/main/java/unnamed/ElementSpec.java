/*
 * Holds one declared ArchiMate element as immutable values, stored as given with no checking.
 */
package unnamed;

/** An ArchiMate element as declared: id, name, type key (e.g. "business-actor"), stereotype and colour name (null when not given). */
public final class ElementSpec {
    public final String id;
    public final String name;
    public final String type;
    public final String stereotype;
    public final String color;

    public ElementSpec(String id, String name, String type, String stereotype, String color) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.stereotype = stereotype;
        this.color = color;
    }
}
