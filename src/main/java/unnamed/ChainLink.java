package unnamed;

/** A neighbour link of a chain member (ChainNode.previous/next). */
public interface ChainLink {
}
