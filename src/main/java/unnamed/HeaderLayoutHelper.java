/*
 * anchorPoint passes all three arguments unchanged to MermaidDiagramController.anchorPoint, so
 * both give the same point for the same node, side and layout.
 */
package unnamed;

/**
 * Port anchoring of a Mermaid surface whose edges name the side they leave or enter ("T", "R",
 * "B", "L"): the same rule as {@link MermaidDiagramController#anchorPoint}.
 */
public final class HeaderLayoutHelper {
    private HeaderLayoutHelper() {
    }

    /** The middle of the named side of the node's box, or null (no/unknown side, node not laid out). */
    public static Point2 anchorPoint(String nodeId, String side, LaidOutDiagram layout) {
        return MermaidDiagramController.anchorPoint(nodeId, side, layout);
    }
}
