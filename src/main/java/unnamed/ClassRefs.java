/*
 * Wraps a Java class so that its simple name can be read. The ClassReference equality check looks
 * at the wrapped type field.
 */
package unnamed;

/** Class references by simple name (what the block parsers record as their name). */
public final class ClassRefs {
    public final Class type;

    private ClassRefs(Class type) {
        this.type = type;
    }

    public static ClassRefs of(Class type) {
        return new ClassRefs(type);
    }

    public String getName() {
        // getSimpleName drops the package, so ClassRefs.of(java.util.List.class) gives "List".
        // name() returns the same value.
        return type.getSimpleName();
    }

    public String name() {
        return getName();
    }
}
