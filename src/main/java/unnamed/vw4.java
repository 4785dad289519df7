package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * An inline style mark of a render-model text span: its name ("emphasis", "strong", "link",
 * "footnote", ...) and attributes (a link's "target" and "tag", a footnote's "label" and "index").
 */
public class vw4 {
    public final String name;
    public final Map attributes;

    public vw4(String name, Map attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public vw4(String name) {
        this(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof vw4 && name.equals(((vw4) other).name) && attributes.equals(((vw4) other).attributes);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + attributes.hashCode();
    }

    @Override
    public String toString() {
        return attributes.isEmpty() ? name : name + attributes;
    }
}
