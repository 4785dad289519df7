/*
 * Lets a key object stand in for a plain string property name.
 */
package unnamed;

/**
 * A semantics property key (Compose's SemanticsPropertyKey) over the toolkit's string keys: it
 * equals and hashes like its name, so it finds the entry stored under that string.
 */
public final class SemanticsKey implements zm4 {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is one-sided: key.equals("Text") is true, but "Text".equals(key) is false, so a
        // string entry is found only when this key's equals runs, as in HashMap.get(key).
        return other instanceof SemanticsKey ? name.equals(((SemanticsKey) other).name) : name.equals(other);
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
