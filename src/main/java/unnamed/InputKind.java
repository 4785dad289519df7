/*
 * Value type for a maximum text length. Two instances with the same limit are equal and hash to
 * that limit itself.
 */
package unnamed;

/**
 * How many characters a text field takes (Compose's InputTransformation.maxLength): an edit that
 * would make the text longer than {@link #maxLength} is refused. Percent is its other name (a subclass).
 */
public class InputKind {
    public final int maxLength;

    public InputKind(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InputKind && ((InputKind) other).maxLength == maxLength;
    }

    @Override
    public int hashCode() {
        return maxLength;
    }

    @Override
    public String toString() {
        // Prints in the library's call form, e.g. a limit of 10 gives
        // "InputTransformation.maxLength(10)".
        return "InputTransformation.maxLength(" + maxLength + ")";
    }
}
