/*
 * Holds, in final fields, how a container is drawn, with a second constructor that decodes a bit
 * mask into the dashes and divider arguments.
 */
package unnamed;

import java.util.List;

/**
 * How a Salt container is drawn: its kind ("Frame", "Grid", "Scroll" ...), title, fill (0: none),
 * border colour, border dash pattern (null: solid) and whether a divider line sits under the title.
 */
public final class ComponentHeader {
    public final String kind;
    public final String label;
    public final int fillColor;
    public final int strokeColor;
    public final List dashes;
    public final boolean hasDivider;

    public ComponentHeader(String kind, String label, int fillColor, int strokeColor, List dashes, boolean hasDivider) {
        this.kind = kind;
        this.label = label;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.dashes = dashes;
        this.hasDivider = hasDivider;
    }

    /**
     * The files' form with a default mask: bit 16 no dashes; bit 32 takes the default divider
     * (shown). Without bit 32 the caller's value was false (plain groups and trees have no divider).
     */
    public ComponentHeader(String kind, String label, int fillColor, int strokeColor, List dashes, int mask) {
        // The bits are tested independently and the others ignored: mask 48 gives null dashes and
        // a divider, mask 16 gives null dashes and no divider, and mask 0 keeps the given dashes
        // with no divider.
        this(kind, label, fillColor, strokeColor, (mask & 16) != 0 ? null : dashes, (mask & 32) != 0);
    }
}
