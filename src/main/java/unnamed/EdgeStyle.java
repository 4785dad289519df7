/*
 * Adds only constructors and a copy that forward to EdgeDefaults, so equality, aliases and mask
 * rules are those of EdgeDefaults; copy returns a LineDefaults, not an EdgeStyle.
 */
package unnamed;

import java.util.List;

/** An edge style under the name the use-case and deployment files use; it is an {@link EdgeDefaults}. */
public class EdgeStyle extends EdgeDefaults {
    public EdgeStyle(ColorValue color, Float width, List dash) {
        super(color, width, dash);
    }

    public EdgeStyle(ColorValue color, Float width, Object dash, int mask) {
        super(color, width, dash, mask);
    }

    public static LineDefaults copy(EdgeStyle base, ColorValue color, Float width, List dash, int mask) {
        return EdgeDefaults.copy(base, color, width, dash, mask);
    }
}
