/*
 * Picks a DotHook step from kind in the constructor and keeps the kind. For example, kind 5 gives
 * EDGE_HEAD, while kind 7 falls through to STEP_NONE.
 */
package unnamed;

/** A DOT front-end hook ({@link DotHook}) by kind: 4 node size (node, size), 5 edge head, 6 layout IR (ir); others no step. */
public final class StaticLambda extends DotHook {
    public final int kind;

    public StaticLambda(int kind) {
        super(kind == 4 ? NODE_SIZE : kind == 5 ? EDGE_HEAD : kind == 6 ? STEP_LAYOUT_IR : STEP_NONE, null);
        this.kind = kind;
    }
}
