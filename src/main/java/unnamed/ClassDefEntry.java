/*
 * Pairs a class name with its parsed style.
 */
package unnamed;

/** A Mermaid classDef entry: the class name and its style. */
public class ClassDefEntry {
    public final String name;
    public final ClassDefValue style;

    public ClassDefEntry(String name, ClassDefValue style) {
        this.name = name;
        this.style = style;
    }

    @Override
    public String toString() {
        // Prints the name, then the style through the style's own toString.
        return "ClassDef(" + this.name + ", " + this.style + ")";
    }
}
