/*
 * Immutable value pair with value-based equality.
 */
package unnamed;

/** A name with an optional type (a class member's parameter: "int id" or "id: int"). */
public final class TypeRef {
    public final String name;
    public final String type;

    public TypeRef(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets a null type, or a null name, match another null.
        return other instanceof TypeRef && java.util.Objects.equals(name, ((TypeRef) other).name)
                && java.util.Objects.equals(type, ((TypeRef) other).type);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return java.util.Objects.hash(name, type);
    }

    @Override
    public String toString() {
        // A missing type prints as "type=null".
        return "TypeRef(name=" + name + ", type=" + type + ")";
    }
}
