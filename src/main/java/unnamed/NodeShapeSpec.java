/*
 * Only two values: code comparing by ordinal sees Box as 0 and Boxless as 1.
 */
package unnamed;

/** How a PlantUML mindmap node is drawn: in a box, or box-less (a '_' after the markers). */
public enum NodeShapeSpec {
    Box,
    Boxless
}
