package unnamed;

/** Short name for a modifier node; all the work is in {@link InputNodeBase}. */
public abstract class i53 extends ModifierNode {
}
