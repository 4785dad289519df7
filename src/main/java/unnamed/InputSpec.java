/*
 * Holds an input element as an immutable pair of a text label and a placeholder string, returns
 * the label as its decoration, and gives value equality over both fields.
 */
package unnamed;

public final class InputSpec implements Element {
    public final TextLabel label;
    public final String placeholder;

    /** An input without placeholder text (added by diagram2: the Salt parser builds these). */
    public InputSpec(TextLabel label) {
        // Uses an empty placeholder, so such an input equals one built with "" passed in.
        this(label, "");
    }

    public InputSpec(TextLabel label, String placeholder) {
        this.label = label;
        this.placeholder = placeholder;
    }

    @Override
    public final Decoration getElement() {
        return this.label;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof InputSpec))
                return false;
            InputSpec i = (InputSpec) o;
            if (!this.label.equals(i.label))
                return false;
            // Throws NullPointerException if this placeholder is null, and hashCode does the same.
            if (!this.placeholder.equals(i.placeholder))
                return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the label's text rather than the label object, combined as h * 31 + the
        // placeholder's hash.
        int h = this.label.text.hashCode();
        return this.placeholder.hashCode() + h * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Input(label=");
        sb.append(this.label);
        sb.append(", placeholder=");
        sb.append(this.placeholder);
        sb.append(")");
        return sb.toString();
    }
}
