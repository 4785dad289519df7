/*
 * Footnote block that builds its aside title from the number, so number 3 gives "[3]", and also
 * keeps the label and number.
 */
package unnamed;

import java.util.List;

/** A render-model footnote: its label and number (the aside's title is "[number]") and its child blocks. */
public class jj1 extends AsideBlock {
    public final String label;
    public final int number;

    public jj1(d94 key, String label, int number, List children) {
        super(key, "[" + number + "]", children);
        this.label = label;
        this.number = number;
    }
}
