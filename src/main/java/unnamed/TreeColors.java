/*
 * Builds a palette from a ColorScheme: four depth fills, each a blend at 0.25 of the primary,
 * success, secondary or warning colour, plus border, text and the muted text colour for
 * connectors. level picks a fill by depth and wraps around the list.
 */
package unnamed;

import java.util.List;

/** Colours of tree diagrams (mindmap, WBS): a fill per depth (cycled), node border and text, connectors. */
public final class TreeColors {
    public final List<Integer> levels;
    public final int border;
    public final int text;
    public final int connector;

    public TreeColors(List<Integer> levels, int border, int text, int connector) {
        this.levels = levels;
        this.border = border;
        this.text = text;
        this.connector = connector;
    }

    public static TreeColors of(ColorScheme c) {
        return new TreeColors(List.of(MathUtils.blend(0.25f, c.primary), MathUtils.blend(0.25f, c.success),
                MathUtils.blend(0.25f, c.secondary), MathUtils.blend(0.25f, c.warning)), c.border, c.text, c.textMuted);
    }

    /**
     * floorMod wraps any depth into range, negative ones too: with four fills, depth 5 gives fill
     * 1 and depth -1 gives fill 3; an empty list throws ArithmeticException.
     */
    public final int level(int depth) {
        return this.levels.get(Math.floorMod(depth, this.levels.size()));
    }

    /**
     * Two palettes are equal when their fill lists are equal element by element and the three
     * colours match, which agrees with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof TreeColors && ((TreeColors) other).levels.equals(this.levels) && ((TreeColors) other).border == this.border
                && ((TreeColors) other).text == this.text && ((TreeColors) other).connector == this.connector;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.levels, this.border, this.text, this.connector);
    }
}
