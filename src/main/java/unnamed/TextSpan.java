/*
 * A TextRun that also keeps the id it was given in a field of its own.
 */
package unnamed;

import java.util.List;

/** One span of rich text (a TextRun of an inline paragraph): its id, text and style tags. */
public class TextSpan extends TextRun {
    public final NodeId id;

    public TextSpan(NodeId id, String text, List styles) {
        super(id, text, styles);
        this.id = id;
    }
}
