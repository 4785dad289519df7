/*
 * Immutable value describing an embedded entity layout: its measured size, a header label with its
 * text metrics, and rows. Equality, hashing and toString cover those four fields plus nine spacing
 * constants that are fixed in code rather than stored, so every instance reports the same paddings
 * and gaps.
 */
package unnamed;

import java.util.ArrayList;

public final class EntityEmbeddedLayout {
    public final Size3 size;
    public final String headerLabel;
    public final TextSize headerMetrics;
    public final ArrayList rows;

    public EntityEmbeddedLayout(Size3 size, String headerLabel, TextSize headerMetrics, ArrayList rows) {
        // Dereferences the label so a null headerLabel throws NullPointerException here rather
        // than at a later use.
        headerLabel.getClass();
        this.size = size;
        this.headerLabel = headerLabel;
        this.headerMetrics = headerMetrics;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof EntityEmbeddedLayout) {
                EntityEmbeddedLayout layout = (EntityEmbeddedLayout)other;
                // Each constant pair compares equal to itself, so equality reduces to size, label,
                // metrics and rows, with rows compared as ordered lists.
                if (this.size.equals(layout.size) && ObjectChecks.areEqual(this.headerLabel, layout.headerLabel) && this.headerMetrics.equals(layout.headerMetrics) && this.rows.equals(layout.rows) && Float.compare(12.0F, 12.0F) == 0 && Float.compare(10.0F, 10.0F) == 0 && Float.compare(18.0F, 18.0F) == 0 && Float.compare(12.0F, 12.0F) == 0 && Float.compare(6.0F, 6.0F) == 0 && Float.compare(6.0F, 6.0F) == 0 && Float.compare(6.0F, 6.0F) == 0 && Float.compare(3.0F, 3.0F) == 0 && Float.compare(8.0F, 8.0F) == 0) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int labelHash = MapUtils.hashCombine(this.size.hashCode() * 31, 31, this.headerLabel);
        int metricsHash = (labelHash + this.headerMetrics.hashCode()) * 31;
        // The constants are folded in after the four fields, in the same order toString lists
        // them.
        int combined = MathUtils.hashCombine(3.0F, MathUtils.hashCombine(6.0F, MathUtils.hashCombine(6.0F, MathUtils.hashCombine(6.0F, MathUtils.hashCombine(12.0F, MathUtils.hashCombine(18.0F, MathUtils.hashCombine(10.0F, MathUtils.hashCombine(12.0F, (metricsHash + this.rows.hashCode()) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
        return Float.hashCode(8.0F) + combined;
    }

    @Override
    public final String toString() {
        // Prints the fixed constants under their spacing names, for example headerPadTop=12.0 and
        // badgeGap=8.0.
        return "EntityEmbeddedLayout(size=" + this.size + ", headerLabel=" + this.headerLabel + ", headerMetrics=" + this.headerMetrics + ", rows=" + this.rows + ", headerPadTop=" + 12.0F + ", headerPadBottom=" + 10.0F + ", headerPadX=" + 18.0F + ", bodyPadX=" + 12.0F + ", rowGap=" + 6.0F + ", topDividerGap=" + 6.0F + ", badgePadX=" + 6.0F + ", badgePadY=" + 3.0F + ", badgeGap=" + 8.0F + ")";
    }
}
