/*
 * An immutable record of a connection found between two boxes. It stores the values it is given
 * without checks, and dashLength may be null for a solid line.
 */
package unnamed;

import java.util.List;

/** A line found in ditaa art between two boxes: its ends (drawn from -> to), style, arrow heads, stroke width and dash pattern (null: solid). */
public final class EdgeMatch {
    public final Box from;
    public final Box to;
    public final LineStyleKind lineStyle;
    public final ArrowDirection arrow;
    public final float thickness;
    public final List dashLength;

    public EdgeMatch(Box from, Box to, LineStyleKind lineStyle, ArrowDirection arrow, float thickness, List dashLength) {
        this.from = from;
        this.to = to;
        this.lineStyle = lineStyle;
        this.arrow = arrow;
        this.thickness = thickness;
        this.dashLength = dashLength;
    }
}
