package unnamed;

/** A name for something that stands for a modifier node; see {@link DelegatableNode}. */
public interface NodeElement extends DelegatableNode {
}
