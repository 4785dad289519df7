/*
 * A LineDefaults built either directly or through a mask that nulls colour (1), width (2) or dash
 * (4); mask 4 alone yields a solid stroke.
 */
package unnamed;

import java.util.List;

/** An edge's stroke (colour, width, dash pattern) as the activity builder makes it: a {@link LineDefaults}. */
public class EdgeStroke extends LineDefaults {
    public EdgeStroke(ColorValue color, Float width, List dash) {
        super(color, width, dash);
    }

    /** Masked form: bit 1 no colour, bit 2 no width, bit 4 no dash (solid). */
    public EdgeStroke(ColorValue color, Float width, List dash, int mask) {
        this((mask & 1) != 0 ? null : color, (mask & 2) != 0 ? null : width, (mask & 4) != 0 ? null : dash);
    }
}
