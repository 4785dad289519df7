package unnamed;

import java.util.List;

/** A decoded glyph: its path commands (font units, y up), advance width and bounds. */
public final class GlyphOutline {
    public final List commands;
    public final float advance;
    public final GlyphRect bounds;

    public GlyphOutline(List commands, float advance, GlyphRect bounds) {
        this.commands = commands;
        this.advance = advance;
        this.bounds = bounds;
    }

    @Override
    public String toString() {
        return "GlyphOutline(commands=" + commands.size() + ", advance=" + advance + ", bounds=" + bounds + ")";
    }
}
