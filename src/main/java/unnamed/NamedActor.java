/*
 * Value object that names a journey step's actor; two actors are equal exactly when their names
 * are equal.
 */
package unnamed;

/** A journey step's actor given by name. */
public final class NamedActor implements ActorEntry {
    public final String name;

    public NamedActor(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // A null name equals only another null name, and it hashes to 0.
        return other instanceof NamedActor && java.util.Objects.equals(this.name, ((NamedActor) other).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.name);
    }

    @Override
    public String toString() {
        return "NamedActor(name=" + this.name + ")";
    }
}
