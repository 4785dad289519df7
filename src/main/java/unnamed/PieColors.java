/*
 * Bundles the colours a pie chart draws with and derives them from a ColorScheme; slice colours
 * are picked by index, cycling through the palette.
 */
package unnamed;

import java.util.List;

/** Colours of pie charts: the slice palette (cycled), slice border and label text. */
public final class PieColors {
    public final List<Integer> slices;
    public final int sliceBorder;
    public final int labelText;

    public PieColors(List<Integer> slices, int sliceBorder, int labelText) {
        this.slices = slices;
        this.sliceBorder = sliceBorder;
        this.labelText = labelText;
    }

    public static PieColors of(ColorScheme c) {
        // Eight slice colours in this order. The scheme's background becomes the slice border and
        // its text colour the label text.
        return new PieColors(List.of(c.primary, c.success, c.warning, c.error, c.secondary, c.highlight, c.textMuted, c.border),
                c.background, c.text);
    }

    public final int slice(int index) {
        // floorMod cycles: with the eight colours from of, index 9 picks the second (success) and
        // -1 the last (border). An empty palette makes floorMod throw ArithmeticException.
        return this.slices.get(Math.floorMod(index, this.slices.size()));
    }

    @Override
    public boolean equals(Object other) {
        // Value equality over all three fields, consistent with hashCode.
        return other instanceof PieColors && ((PieColors) other).slices.equals(this.slices) && ((PieColors) other).sliceBorder == this.sliceBorder
                && ((PieColors) other).labelText == this.labelText;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.slices, this.sliceBorder, this.labelText);
    }
}
