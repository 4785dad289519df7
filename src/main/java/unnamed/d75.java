package unnamed;

import java.util.Collections;
import java.util.List;

/** A run of text of the render model with its style marks (vw4 each, outermost first). */
public class d75 extends TextSpan {
    public final List styles;

    public d75(d94 key, String text, List styles) {
        super(key, text, Collections.emptyList());
        this.styles = styles;
    }

    /** True when one of the style marks has this name. */
    public boolean hasStyle(String name) {
        for (Object style : styles) {
            if (((vw4) style).name.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
