/*
 * Provides static bridges that cast their arguments to the mind map's own types and forward them
 * to DiagramRenderer5, so callers can pass the general layout, renderer and node types. Each
 * argument must already be of the narrower type, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A surface as DiagramRenderer kind 23 (its drawing step) names it: the Mermaid mind map's
 * {@link DiagramRenderer5}. Its style sheet's rules are the surface's builder (node shapes and
 * icons); the edges and nodes are drawn by the surface's own drawing.
 */
public abstract class StyledDiagramRenderer {
    /**
     * Starts as an empty sheet with null rules.
     */
    public final StyleSheet styleSheet = new StyleSheet();

    public static void drawEdges(LayoutResult layout, DrawingBuilder builder, StyledDiagramRenderer renderer, PanelModel node) {
        DiagramRenderer5.drawEdges((LaidOutDiagram) layout, builder, (DiagramRenderer5) renderer, (TreeNode) node);
    }

    public static void drawNode(LayoutResult layout, LinkedHashMap shapes, StyledDiagramRenderer renderer, LinkedHashMap icons,
            DrawingBuilder builder, PanelModel node, boolean isRoot) {
        DiagramRenderer5.drawNode((LaidOutDiagram) layout, shapes, (DiagramRenderer5) renderer, icons, builder, (TreeNode) node, isRoot);
    }
}
