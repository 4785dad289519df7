/*
 * Value wrapper around an InputKind length limit. Equality and hash delegate to the limit, so two
 * options with equal limits compare equal.
 */
package unnamed;

/**
 * A text field's input transformation under this name: {@link #filter}, an {@link InputKind}
 * length limit on the text an edit proposes. PercentMap is its other name (a subclass).
 */
public class InputOptions {
    public final InputKind filter;

    public InputOptions(InputKind filter) {
        this.filter = filter;
    }

    @Override
    public boolean equals(Object other) {
        // Assumes a non-null filter: both equals and hashCode dereference it.
        return other instanceof InputOptions && ((InputOptions) other).filter.equals(filter);
    }

    @Override
    public int hashCode() {
        return filter.hashCode();
    }
}
