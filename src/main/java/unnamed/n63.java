/*
 * Stores the paragraphs list by reference and sums their heights again on every height() call.
 */
package unnamed;

import java.util.ArrayList;

/** Text laid out as paragraphs stacked top to bottom (Compose's MultiParagraph): h holds them (wj3 each), in order. */
public class n63 {
    public final ArrayList h;

    public n63(ArrayList paragraphs) {
        this.h = paragraphs;
    }

    /** The height of all paragraphs. */
    public float height() {
        float height = 0f;
        for (Object info : h) {
            // Each element must be a wj3, or the cast throws; an empty list gives height 0.
            height += ((wj3) info).a.b();
        }
        return height;
    }
}
