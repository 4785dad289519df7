package unnamed;

import java.util.List;

/** One span of rich text: its id, text and nested spans (shown after the text). */
public class TextSpan {
    public final NodeId id;
    public final String text;
    public final List children;

    public TextSpan(NodeId id, String text, List children) {
        this.id = id;
        this.text = text;
        this.children = children;
    }

    void appendTo(StringBuilder sb) {
        if (text != null) {
            sb.append(text);
        }
        if (children != null) {
            for (Object child : children) {
                if (child instanceof TextSpan) {
                    ((TextSpan) child).appendTo(sb);
                }
            }
        }
    }
}
