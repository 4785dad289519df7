/*
 * An inline element whose label text is its own text, with value equality on that text.
 */
package unnamed;

/** Nested inline text in an inline paragraph (rendered as its own inline block): the text. */
public class NestedElement implements InlineElement {
    public final String text;

    public NestedElement(String text) {
        this.text = text;
    }

    @Override
    public String labelText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        // Two elements are equal when their texts are equal; text must not be null, since equals
        // and hashCode call it directly.
        return o instanceof NestedElement && text.equals(((NestedElement) o).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "NestedElement(text=" + text + ")";
    }
}
