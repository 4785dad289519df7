/*
 * Passes key, text and the style list to TextSpan unchanged and adds nothing of its own.
 */
package unnamed;

import java.util.List;

/** A run of text of the render model with its style marks (vw4 each, outermost first). */
public class d75 extends TextSpan {
    public d75(d94 key, String text, List styles) {
        super(key, text, styles);
    }
}
