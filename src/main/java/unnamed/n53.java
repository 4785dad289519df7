/*
 * Maps ModifierNodeElement's create and update onto a and d. update casts the node to i53, so it
 * must be a node that this element produced.
 */
package unnamed;

/** Short name for a modifier element: {@code a()} makes the node, {@code d(node)} updates it. */
public abstract class n53 extends ModifierNodeElement {
    public abstract i53 a();

    public abstract void d(i53 node);

    @Override
    public ModifierNode create() {
        return a();
    }

    @Override
    public void update(ModifierNode node) {
        d((i53) node);
    }
}
