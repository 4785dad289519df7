/*
 * A mutable holder of three public fields, with a toString that shows all three.
 */
package unnamed;

/** A meta-data element: name, value and resource id (the int constructor takes all defaults). */
public class MetaEntry {
    public String name;
    public String value;
    public int resource;

    public MetaEntry(String name, String value, int resource) {
        this.name = name;
        this.value = value;
        this.resource = resource;
    }

    /** Defaults for the arguments whose bit is set (1 name, 2 value, 16 resource): null and 0. */
    public MetaEntry(int defaults) {
        // The fields always end up null, null and 0, whatever bits defaults carries.
        this(null, null, 0);
    }

    @Override
    public String toString() {
        return "MetaEntry(name=" + name + ", value=" + value + ", resource=" + resource + ")";
    }
}
