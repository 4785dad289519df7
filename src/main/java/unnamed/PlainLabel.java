/*
 * A text label that stores its string twice, as text and bodyText, and compares, hashes and prints
 * by text alone.
 */
package unnamed;

import java.util.Objects;

/** A plain-text label (the engine's RichLabel.Plain); {@link TextLabel} is the name most files use. */
public class PlainLabel implements DiagramLabel {
    public final String text;
    public final String bodyText;

    public PlainLabel(String text) {
        this.text = text;
        this.bodyText = text;
    }

    public PlainLabel(Object text) {
        // null becomes an empty label; any other object is turned into text with String.valueOf.
        this(text == null ? "" : String.valueOf(text));
    }

    @Override
    public final String labelText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        // Uses instanceof, so a subclass instance with the same text compares equal.
        return other instanceof PlainLabel && Objects.equals(((PlainLabel) other).text, this.text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.text);
    }

    @Override
    public String toString() {
        return "Plain(text=" + this.text + ")";
    }
}
