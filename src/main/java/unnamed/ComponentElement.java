/*
 * An immutable inline element with value equality on name and label; labelText supplies the text
 * shown for it.
 */
package unnamed;

/**
 * A named component in an inline paragraph: the component's registered name and the label shown
 * in its place (or as monospace text when no component is registered under the name).
 */
public class ComponentElement implements InlineElement {
    public final String name;
    public final String label;

    public ComponentElement(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public String labelText() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields are dereferenced, so equals and hashCode expect a non-null name and label.
        return o instanceof ComponentElement && name.equals(((ComponentElement) o).name) && label.equals(((ComponentElement) o).label);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the factor 31, consistent with equals.
        return name.hashCode() * 31 + label.hashCode();
    }

    @Override
    public String toString() {
        return "ComponentElement(name=" + name + ", label=" + label + ")";
    }
}
