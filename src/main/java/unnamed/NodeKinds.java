/*
 * Builds a bit mask of a modifier node's kinds by testing the node against four interfaces. The
 * constants are distinct powers of two, so they combine with | and are tested with &.
 */
package unnamed;

/** The kind bits of a modifier node (Compose's NodeKind), worked out from the interfaces it implements. */
public final class NodeKinds {
    public static final int ANY = 1;
    public static final int LAYOUT = 2;
    public static final int DRAW = 4;
    public static final int SEMANTICS = 8;
    public static final int POINTER_INPUT = 16;
    public static final int LOCALS = 32;
    public static final int PARENT_DATA = 64;
    public static final int LAYOUT_AWARE = 128;
    public static final int GLOBAL_POSITION_AWARE = 256;
    public static final int FOCUS_TARGET = 1024;
    public static final int TRAVERSABLE = 1 << 18;

    private NodeKinds() {
    }

    public static int kindsOf(InputNodeBase node) {
        // Starting from ANY means the result is never zero. Example: a node implementing
        // LayoutModifier and DrawModifier gives 1 | 2 | 4 = 7, and a node implementing none of the
        // four gives 1.
        int bits = ANY;
        if (node instanceof LayoutModifier) {
            bits |= LAYOUT;
        }
        if (node instanceof DrawModifier) {
            bits |= DRAW;
        }
        if (node instanceof SemanticsNodeModifier) {
            bits |= SEMANTICS;
        }
        if (node instanceof PointerInputNode) {
            bits |= POINTER_INPUT;
        }
        return bits;
    }
}
