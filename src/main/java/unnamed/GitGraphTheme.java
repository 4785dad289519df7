/*
 * Holds a gitGraph's resolved colours. branchColor picks a lane's colour from the palette, cycling
 * through it, and falls back to accent when there is no palette.
 */
package unnamed;

import java.util.List;

/**
 * A gitGraph's colours (ARGB): background, lane line, accent (tags), muted (commit labels),
 * highlight (HIGHLIGHT commits), text, and the branch palette (ColorValues, used in turn).
 */
public final class GitGraphTheme {
    public final int background;
    public final int line;
    public final int accent;
    public final int muted;
    public final int highlight;
    public final int text;
    public final List palette;

    public GitGraphTheme(int background, int line, int accent, int muted, int highlight, int text, List palette) {
        this.background = background;
        this.line = line;
        this.accent = accent;
        this.muted = muted;
        this.highlight = highlight;
        this.text = text;
        this.palette = palette;
    }

    /** The colour of the branch in lane index. */
    public int branchColor(int index) {
        // A missing or empty palette gives every lane the accent colour.
        if (this.palette == null || this.palette.isEmpty()) {
            return this.accent;
        }
        // floorMod wraps any index, negatives included, into the palette. With 3 colours, lane 4
        // uses entry 1 and lane -1 uses entry 2.
        return ((ColorValue) this.palette.get(Math.floorMod(index, this.palette.size()))).argb;
    }
}
