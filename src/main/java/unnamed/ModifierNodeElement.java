/*
 * Adapts StateHolder's getState and setState to create and update. getState makes a new node on
 * every call, and setState updates the node it is given, which must be a ModifierNode or the cast
 * throws.
 */
package unnamed;

/**
 * Base of the modifier elements that name their methods {@code create}/{@code update} (Compose's
 * ModifierNodeElement). The layout node calls {@link #getState}/{@link #setState}, which hand on to
 * them. Subclasses give equals and hashCode over their values.
 */
public abstract class ModifierNodeElement implements StateHolder {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);

    @Override
    public InputNodeBase getState() {
        return create();
    }

    @Override
    public void setState(InputNodeBase node) {
        update((ModifierNode) node);
    }
}
