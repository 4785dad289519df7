package unnamed;

import java.util.Collections;

/**
 * An embed inside render-model text (inline code b02, image zw1, math w02, inline widget vx4, tag jy0,
 * reference af4): a span whose text is what the embed reads as.
 */
public class ts5 extends TextSpan {
    public final Object content;

    public ts5(d94 key, Object content) {
        super(key, textOf(content), Collections.emptyList());
        this.content = content;
    }

    /** The text an embed reads as: code, alt text, LaTeX, widget text, tag source, reference label. */
    public static String textOf(Object content) {
        if (content instanceof b02) {
            return ((b02) content).code;
        }
        if (content instanceof zw1) {
            return ((zw1) content).alt;
        }
        if (content instanceof w02) {
            return ((w02) content).latex;
        }
        if (content instanceof vx4) {
            return ((vx4) content).text;
        }
        if (content instanceof jy0) {
            return ((jy0) content).source;
        }
        if (content instanceof af4) {
            return ((af4) content).label;
        }
        return String.valueOf(content);
    }
}
