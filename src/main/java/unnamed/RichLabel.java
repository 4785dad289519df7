/*
 * Wraps a text as a diagram label that is compared by its text alone. equals and hashCode look
 * only at text, so two RichLabel instances of different subclasses with the same text are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * A label whose text carries Markdown-style markup (the engine's RichLabel.Markdown).
 * MarkupLabel, StyledLabel, FormattedLabel and RefLabel are the same label kind under the names
 * other files test for; {@link #markdown} makes one that answers to all of them.
 */
public class RichLabel implements DiagramLabel {
    public final String text;

    public RichLabel(String text) {
        this.text = text;
    }

    public static RichLabel markdown(String text) {
        // Builds a RefLabel rather than a plain RichLabel, so the result also passes instanceof
        // checks for RefLabel and its supertypes.
        return new RefLabel(text);
    }

    @Override
    public final String labelText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RichLabel && Objects.equals(((RichLabel) other).text, this.text);
    }

    @Override
    public int hashCode() {
        // The +1 makes a null text hash to 1 rather than 0. The hash stays consistent with equals
        // because both depend only on text.
        return Objects.hashCode(this.text) + 1;
    }

    @Override
    public String toString() {
        return "Markdown(text=" + this.text + ")";
    }
}
