/*
 * Annotated text that also exposes its string as the bodyText field.
 */
package unnamed;

import java.util.List;

/** A name some files give annotated text; see {@link StyledText}. */
public class Layout2 extends StyledText {
    /** The text under another name (AutofillUpdater). */
    public final String bodyText;

    public Layout2(String text, List<Range> spanStyles, List<Range> paragraphStyles, List<Range> annotations) {
        super(text, spanStyles, paragraphStyles, annotations);
        // getText() is read after the superclass constructor has stored the text, so bodyText
        // always holds the same string.
        this.bodyText = getText();
    }

    public Layout2(String text) {
        super(text);
        this.bodyText = getText();
    }
}
