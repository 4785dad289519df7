package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A run of text. Multi-role (md):
 * <ul>
 * <li>inline flow layout (TextLayoutKt, DiagramMeasurePolicy): {@code new TextRun(Layout2)}, field
 * {@code annotated} (the styled text to lay out);</li>
 * <li>diagram label runs (DiagramRenderer): {@code new TextRun(text, mask)}: bold/italic/code/link
 * are true when their default bit (2, 4, 8, 16) is clear, e.g. mask 28 = bold;</li>
 * <li>an inline paragraph's text child (UtilityHelpers.appendAnnotatedNodes):
 * {@code new TextRun(source, text, styles)}, styles being the tags ({@link InlineStyleTag}: name, attributes) that apply.</li>
 * </ul>
 * {@code text} is always the plain text.
 */
public class TextRun implements TextPart {

    public final Layout2 annotated;
    public final String text;
    public final boolean bold;
    public final boolean italic;
    public final boolean code;
    public final boolean link;
    public final Object source;
    public final List<InlineStyleTag> styles;

    public TextRun(Layout2 span) {
        this.annotated = span;
        this.text = span == null ? "" : span.text;
        this.bold = false;
        this.italic = false;
        this.code = false;
        this.link = false;
        this.source = null;
        this.styles = Collections.emptyList();
    }

    public TextRun(String text, boolean bold, boolean italic, boolean code, boolean link) {
        this.text = text == null ? "" : text;
        this.annotated = new Layout2(this.text);
        this.bold = bold;
        this.italic = italic;
        this.code = code;
        this.link = link;
        this.source = null;
        this.styles = Collections.emptyList();
    }

    /** Kotlin default-argument form: a flag is set when its default bit is clear. */
    public TextRun(String text, int mask) {
        this(text, (mask & 2) == 0, (mask & 4) == 0, (mask & 8) == 0, (mask & 16) == 0);
    }

    public TextRun(Object source, String text, List<InlineStyleTag> styles) {
        this.text = text == null ? "" : text;
        this.annotated = new Layout2(this.text);
        this.bold = false;
        this.italic = false;
        this.code = false;
        this.link = false;
        this.source = source;
        this.styles = styles == null ? Collections.emptyList() : styles;
    }

    public final String getText() {
        return text;
    }

    public final List<InlineStyleTag> getStyles() {
        return styles;
    }

    public final Object getSource() {
        return source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRun)) {
            return false;
        }
        TextRun other = (TextRun) obj;
        return Objects.equals(annotated, other.annotated) && text.equals(other.text) && bold == other.bold
                && italic == other.italic && code == other.code && link == other.link
                && Objects.equals(source, other.source) && styles.equals(other.styles);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(annotated, text, bold, italic, code, link, source, styles);
    }

    @Override
    public final String toString() {
        return "TextRun(annotated=" + this.annotated + ")";
    }
}
