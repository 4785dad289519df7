/*
 * Wraps any value, null included. Equality and hash go through Objects.equals and
 * Objects.hashCode, so two null contents compare equal.
 */
package unnamed;

/** The content of a tagged value (any value). */
public final class TaggedContent {
    public final Object value;

    public TaggedContent(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TaggedContent && java.util.Objects.equals(value, ((TaggedContent) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
