package unnamed;

/** A name for a modifier node; all the work is in {@link InputNodeBase}. */
public abstract class NodeBase extends i53 {
}
