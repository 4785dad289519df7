/*
 * Holds an element's parsed header with value equality, so two headers with the same id, classes
 * and attributes compare equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** The {#id .class key=value} header of an element: id, classes and the other attributes. */
public final class ElementHeader {
    public final String id;
    public final List classes;
    public final Map attributes;

    public ElementHeader(String id, List classes, Map attributes) {
        this.id = id;
        this.classes = classes;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementHeader)) {
            return false;
        }
        ElementHeader h = (ElementHeader) other;
        // id may be null, but classes and attributes are called directly and must be non-null;
        // list equality is order-sensitive, while attribute maps compare by entries regardless of
        // order.
        return java.util.Objects.equals(id, h.id) && classes.equals(h.classes) && attributes.equals(h.attributes);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, classes, attributes);
    }

    @Override
    public String toString() {
        return "ElementHeader(id=" + id + ", classes=" + classes + ", attributes=" + attributes + ")";
    }
}
