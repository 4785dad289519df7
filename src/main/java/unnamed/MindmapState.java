/*
 * The three phases a mindmap source passes through, in that order.
 */
package unnamed;

/** Where a PlantUML mindmap source stands: before its first node, inside the tree, or after @endmindmap. */
public enum MindmapState {
    Start,
    Nodes,
    Ended
}
