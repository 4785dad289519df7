/*
 * Value key that is compared, hashed and printed by its name alone.
 */
package unnamed;

/** A key of a StateStore. */
public final class StateKey {
    public final String name;

    public StateKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Two keys with the same name are equal and hash alike, so either one finds the same store
        // entry.
        return other instanceof StateKey && ((StateKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
