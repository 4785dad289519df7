/*
 * Holds an edge's paint values, each also exposed under alias fields that the constructor sets to
 * the same object, so every alias of one value always agrees. The mask constructor and copy share
 * the bit layout 1 colour, 2 width, 4 dash, but with opposite meanings: in the constructor a set
 * bit drops the value to null, while in copy a set bit keeps base's value. equals, hashCode and
 * toString look only at colour, width and dash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * How an edge is painted (the engine's EdgeStyle): colour, width and dash pattern, each null when
 * the theme decides. The values go by several names (color/strokeColor/inkColor,
 * width/strokeWidth, dash/dashes/dashPattern). EdgeStyle, RelationDefaults and LineDefaults extend
 * this class; the IR keeps edge styles as {@link LineDefaults}.
 */
public class EdgeDefaults {
    /**
     * All three values are null, so the theme supplies colour, width and dash.
     */
    public static final EdgeDefaults DEFAULT = new EdgeDefaults(null, null, null);

    public final Color color;
    public final Color strokeColor;
    public final Color inkColor;
    public final Float width;
    public final Float strokeWidth;
    public final List dash;
    public final List dashes;
    public final List dashPattern;
    /** The width under the name the C4 snapshot reads. */
    public final Float cornerRadius;
    /**
     * The fill of the edge's label box, read by the Mermaid C4 edge drawer; edge styles here set
     * only colour, width and dashes, so it is null (the theme's fill). (diag3)
     */
    public final Color fillColor = null;
    /** The background of the edge's label box; null: the diagram's label background. (diag5) */
    public Color labelBackground;
    /** The label box fill as the ER drawer reads it; edge styles here set no label fill, so null (the ER palette's labelFill). (erd) */
    public final Color labelFill = null;

    /**
     * The colour passes through Color.of once and every colour alias shares that result;
     * cornerRadius also takes the width.
     */
    public EdgeDefaults(ColorValue color, Float width, List dash) {
        this.color = Color.of(color);
        this.strokeColor = this.color;
        this.inkColor = this.color;
        this.width = width;
        this.strokeWidth = width;
        this.dash = dash;
        this.dashes = dash;
        this.dashPattern = dash;
        this.cornerRadius = width;
    }

    /** With a default mask: a set bit leaves that value null (1 colour, 2 width, 4 dash). */
    public EdgeDefaults(ColorValue color, Float width, Object dash, int mask) {
        // Example: mask 5 keeps only the width, giving (null, width, null). The dash cast runs
        // only when bit 4 is clear, so dash must then be a List or null.
        this((mask & 1) != 0 ? null : color, (mask & 2) != 0 ? null : width, (mask & 4) != 0 ? null : (List) dash);
    }

    /**
     * Boxes the primitive width; with bit 2 set it is still dropped to null.
     */
    public EdgeDefaults(ColorValue color, float width, Object dash, int mask) {
        this(color, Float.valueOf(width), dash, mask);
    }

    /** Kotlin's copy with a default mask: a set bit keeps base's value (1 colour, 2 width, 4 dash). */
    public static LineDefaults copy(EdgeDefaults base, ColorValue color, Float width, List dash, int mask) {
        // Example: copy(base, c, 2f, d, 6) takes colour c and keeps base's width and dash,
        // ignoring 2f and d. The result is always a LineDefaults, whatever base's class is.
        return new LineDefaults((mask & 1) != 0 ? base.color : color, (mask & 2) != 0 ? base.width : width,
                (mask & 4) != 0 ? base.dash : dash);
    }

    public static LineDefaults copy$default(EdgeDefaults base, ColorValue color, Float width, List dash, int mask) {
        return copy(base, color, width, dash, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EdgeDefaults)) {
            return false;
        }
        EdgeDefaults o = (EdgeDefaults) other;
        // Any EdgeDefaults subclass can equal another with the same colour, width and dash.
        // Aliases, cornerRadius and labelBackground are not compared, so assigning labelBackground
        // leaves equality and the hash unchanged.
        return Objects.equals(this.color, o.color) && Objects.equals(this.width, o.width) && Objects.equals(this.dash, o.dash);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.width, this.dash);
    }

    @Override
    public String toString() {
        return "EdgeStyle(color=" + this.color + ", width=" + this.width + ", dash=" + this.dash + ")";
    }
}
