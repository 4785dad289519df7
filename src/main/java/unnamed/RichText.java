package unnamed;

import java.util.List;

/** Inline text of a block as spans (TextSpan each), with the text's id. */
public class RichText {
    public final NodeId id;
    public final List spans;

    public RichText(NodeId id, List spans) {
        this.id = id;
        this.spans = spans;
    }

    /** The plain text: the spans' texts joined. */
    public String plainText() {
        StringBuilder sb = new StringBuilder();
        for (Object span : spans) {
            ((TextSpan) span).appendTo(sb);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return plainText();
    }
}
