/*
 * Converts any edge-style object to a LineDefaults through of; the empty style is one shared
 * constant.
 */
package unnamed;

import java.util.List;

/** An edge style as the IR keeps it: an {@link EdgeDefaults} that is also every other edge-style name. */
public class LineDefaults extends RelationDefaults {
    public static final LineDefaults EMPTY = new LineDefaults(null, null, null);

    public LineDefaults(ColorValue color, Float width, List dash) {
        super(color, width, dash);
    }

    /**
     * An existing LineDefaults is returned as is, an EdgeDefaults has its color, width and dash
     * copied, and anything else, null included, gives the shared EMPTY.
     */
    public static LineDefaults of(Object style) {
        if (style instanceof LineDefaults) {
            return (LineDefaults) style;
        }
        if (style instanceof EdgeDefaults) {
            EdgeDefaults e = (EdgeDefaults) style;
            return new LineDefaults(e.color, e.width, e.dash);
        }
        return EMPTY;
    }
}
