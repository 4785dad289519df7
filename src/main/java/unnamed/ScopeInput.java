/*
 * An immutable snapshot of a streaming diagram session in which each value is stored once but
 * exposed under two field names. The constructor replaces null lists with empty ones, so items,
 * drawCommands and diagnostics are never null, while diagram and layout may be null. A snapshot is
 * never changed in place: copy builds a new one from an earlier snapshot plus new values, and
 * withLayout swaps only the layout.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A snapshot of a streaming diagram session (the engine's RenderSnapshot): the IR so far, its
 * layout, the draw commands, the diagnostics, the sequence number of the step, whether the text is
 * complete, and the source language. The values go by the names the files read:
 * diagram/ir, layout, items/drawCommands, diagnostics, seed/seq, isFinal, type/diagramType.
 */
public class ScopeInput implements Viewport, ParseSession {
    public final DiagramBase diagram;
    public final DiagramBase ir;
    public final LayoutResult layout;
    public final List items;
    public final List drawCommands;
    public final List diagnostics;
    public final long seed;
    public final long seq;
    public final boolean isFinal;
    public final DiagramType type;
    public final DiagramType diagramType;

    public ScopeInput(DiagramBase diagram, LayoutResult layout, List items, List diagnostics, long seed, boolean isFinal,
            DiagramType type) {
        this.diagram = diagram;
        // Each alias is assigned from the same argument as its partner, so ir == diagram,
        // drawCommands == items, seq == seed and diagramType == type on every instance.
        this.ir = diagram;
        this.layout = layout;
        // Null becomes an empty list, so toString's items.size() and any caller iterating never
        // meet null.
        this.items = items != null ? items : Collections.emptyList();
        this.drawCommands = this.items;
        this.diagnostics = diagnostics != null ? diagnostics : Collections.emptyList();
        this.seed = seed;
        this.seq = seed;
        this.isFinal = isFinal;
        this.type = type;
        this.diagramType = type;
    }

    /** The empty snapshot a session starts from. */
    public static ScopeInput empty(DiagramType type) {
        // Starts with no IR, no layout, empty lists, sequence 0 and not final.
        return new ScopeInput(null, null, null, null, 0L, false, type);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps s's value (1 IR, 4 draw commands,
     * 8 diagnostics, 16 seq, 32 isFinal); layout and language are kept.
     */
    public static ScopeInput copy(ScopeInput s, DiagramBase diagram, List items, List diagnostics, long seed, boolean isFinal, int mask) {
        // A clear bit takes the argument instead. For example, mask 0x3D (1+4+8+16+32) keeps
        // everything from s, and mask 0 uses every argument. Bit 2 is not read, and layout and
        // type always come from s.
        return new ScopeInput((mask & 1) != 0 ? s.diagram : diagram, s.layout, (mask & 4) != 0 ? s.items : items,
                (mask & 8) != 0 ? s.diagnostics : diagnostics, (mask & 16) != 0 ? s.seed : seed, (mask & 32) != 0 ? s.isFinal : isFinal,
                s.type);
    }

    /** The same snapshot with another layout. */
    public final ScopeInput withLayout(LayoutResult layout) {
        return new ScopeInput(this.diagram, layout, this.items, this.diagnostics, this.seed, this.isFinal, this.type);
    }

    @Override
    public String toString() {
        // Prints the count of draw commands rather than the list, but prints the diagnostics list
        // in full.
        return "RenderSnapshot(ir=" + this.diagram + ", drawCommands=" + this.items.size() + ", diagnostics=" + this.diagnostics
                + ", seq=" + this.seed + ", isFinal=" + this.isFinal + ", sourceLanguage=" + this.type + ")";
    }
}
