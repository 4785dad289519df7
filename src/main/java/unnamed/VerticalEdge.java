/*
 * A plain enum; VerticalEdgeNode stores one of these to say which side of its content is
 * flattened.
 */
package unnamed;

/** Which height of smashed content counts as zero: TOP ([t]), BOTTOM ([b]) or BOTH. */
public enum VerticalEdge {
    TOP,
    BOTTOM,
    BOTH
}
