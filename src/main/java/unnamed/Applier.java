package unnamed;

/**
 * How the composer changes the node tree: nodes made by the factories given to createNode are put
 * under their parent node here (compose-ui implements it for its layout nodes). Indices are
 * positions in the parent's child list.
 */
public interface Applier {
    /** Puts child (a node in no parent) at index among parent's children. */
    void insert(Object parent, int index, Object child);

    /** Takes count children from index out of parent. */
    void remove(Object parent, int index, int count);

    /**
     * Moves count children of parent starting at from so they start at to. The composer only
     * moves children toward the front (from > to).
     */
    void move(Object parent, int from, int to, int count);

    /** Called after each composition pass, once its node changes are done. */
    default void onEndChanges() {
    }
}
