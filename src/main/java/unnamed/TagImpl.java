/*
 * Immutable tag identified by name alone. Equality and hash use only the name, so two instances
 * built from equal strings are interchangeable.
 */
package unnamed;

/** A named tag. */
public final class TagImpl implements Tag {
    public final String name;

    public TagImpl(String name) {
        this.name = name;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagImpl && name.equals(((TagImpl) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
