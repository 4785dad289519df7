/*
 * Callback that receives each found node, one call per node.
 */
package unnamed;

/** Receives the scrollable nodes found by ComposeUtilKt.collectScrollableNodes. */
public interface ScrollableNodeSink {
    void accept(ScrollableNode node);
}
