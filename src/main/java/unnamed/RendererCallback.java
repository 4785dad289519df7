/*
 * Picks its DotHook step from kind once, in the constructor, and keeps kind readable; any kind
 * outside 3 to 6 gets STEP_NONE.
 */
package unnamed;

/** A DOT front-end hook ({@link DotHook}) by kind: 5 node text colour, 6 edge colour, 3 routes by splines (ir, laidOut), 4 padding (ir, laidOut), others no step. */
public final class RendererCallback extends DotHook {
    public final int kind;

    public RendererCallback(DotDiagramRenderer renderer, int kind) {
        super(kind == 5 ? NODE_TEXT : kind == 6 ? EDGE_COLOR : kind == 3 ? STEP_SPLINES : kind == 4 ? STEP_PAD : STEP_NONE, renderer);
        this.kind = kind;
    }

    /** A step without the renderer (4 padding; others no step). */
    public RendererCallback(int kind) {
        // Passes a null renderer to the main constructor.
        this(null, kind);
    }
}
