/*
 * Inline chip element whose label is its text. Two elements are equal when their texts are equal,
 * and the hash follows the text, so they work as map keys.
 */
package unnamed;

/** A tag (a small labelled chip) in an inline paragraph: its text. */
public class TagElement implements InlineElement {
    public final String text;

    public TagElement(String text) {
        this.text = text;
    }

    @Override
    public String labelText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagElement && text.equals(((TagElement) o).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "TagElement(text=" + text + ")";
    }
}
