/*
 * Produces a restyled copy of a graph IR from the Mermaid lookup tables. For each node it starts
 * from the "default" class, then merges each listed class in order, then the node's own style
 * statement, each with ClassDefValue.merge onto the result so far. Each edge likewise merges the
 * default link style with the linkStyle entry at its index. A node or edge with nothing to apply
 * is passed through as the same object. Only the returned copy carries the new node and edge
 * lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies Mermaid's style side tables to a graph IR: a node's classes (class statements and
 * :::class) in order, then its own style statement, give its fill, stroke, stroke width and text
 * colour (font settings go to the node payload as "style.fontSize/fontWeight/italic/
 * fontFamily"); the class "default" applies to every node first. linkStyle n (or default) gives
 * edge n its colour, width and dash.
 */
public final class MermaidStyles {
    private MermaidStyles() {
    }

    /**
     * Any missing table is treated as an empty map. A tables object with every map null and no
     * default link style therefore changes no node or edge.
     */
    public static DeploymentDiagram apply(DeploymentDiagram ir, LookupTables tables) {
        Map classDefs = tables.classDefs != null ? tables.classDefs : Map.of();
        Map classes = tables.classes != null ? tables.classes : Map.of();
        Map styles = tables.styles != null ? tables.styles : Map.of();
        Map linkStyles = tables.linkStyles != null ? tables.linkStyles : Map.of();
        List nodes = new ArrayList();
        for (Object o : ir.nodes) {
            DeploymentNode node = (DeploymentNode) o;
            ClassDefValue style = null;
            Object def = classDefs.get("default");
            if (def != null) {
                style = (ClassDefValue) def;
            }
            // classes is keyed by NodeId, not by the raw id string. Each class name is looked up
            // through String.valueOf, and a name with no definition is skipped without a
            // diagnostic.
            Object names = classes.get(new NodeId(node.id));
            if (names instanceof List) {
                for (Object name : (List) names) {
                    Object v = classDefs.get(String.valueOf(name));
                    if (v != null) {
                        style = style == null ? (ClassDefValue) v : style.merge((ClassDefValue) v);
                    }
                }
            }
            // The node's own style statement is merged last, after the default class and every
            // listed class.
            Object own = styles.get(new NodeId(node.id));
            if (own != null) {
                style = style == null ? (ClassDefValue) own : style.merge((ClassDefValue) own);
            }
            nodes.add(style == null ? node : restyle(node, style));
        }
        List edges = new ArrayList();
        for (int i = 0; i < ir.edges.size(); i++) {
            DeploymentRelation edge = (DeploymentRelation) ir.edges.get(i);
            // Link styles are keyed by edge position, so the int index i is boxed to an Integer
            // for the lookup. For example, "linkStyle 2" styles the third edge of ir.edges.
            ClassDefValue style = tables.defaultLinkStyle;
            Object own = linkStyles.get(i);
            if (own != null) {
                style = style == null ? (ClassDefValue) own : style.merge((ClassDefValue) own);
            }
            if (style == null) {
                edges.add(edge);
            } else {
                LineDefaults base = edge.style;
                // Each attribute the style leaves unset keeps the edge's existing colour, width or
                // dash, so a style with only a width changes just the width.
                edges.add(DeploymentRelation.copy(edge, null, null, null, new LineDefaults(
                        style.stroke != null ? style.stroke : base.color, style.strokeWidth != null ? style.strokeWidth : base.width,
                        style.dashArray != null ? style.dashArray : base.dash), 0x1C));
            }
        }
        return DeploymentDiagram.copy(ir, nodes, edges, null, null, 0x24);
    }

    private static DeploymentNode restyle(DeploymentNode node, ClassDefValue style) {
        ElementStyle base = node.style;
        // Each field takes the style's value when set and otherwise the node's current one. A
        // style with only a fill keeps the node's stroke, stroke width and text colour.
        ElementStyle s = new ElementStyle(style.fill != null ? style.fill : base.fill, style.stroke != null ? style.stroke : base.stroke,
                style.strokeWidth != null ? style.strokeWidth : base.strokeWidth, style.textColor != null ? style.textColor : base.text);
        Map payload = node.payload;
        // The payload is copied before any font key is written, so the input node's map is never
        // changed. Font values are stored as strings, and with no font settings the original map
        // is reused as is.
        if (style.fontSize != null || style.fontWeight != null || style.italic != null || style.fontFamily != null) {
            payload = new LinkedHashMap(payload);
            if (style.fontSize != null) {
                payload.put("style.fontSize", String.valueOf(style.fontSize));
            }
            if (style.fontWeight != null) {
                payload.put("style.fontWeight", String.valueOf(style.fontWeight));
            }
            if (style.italic != null) {
                payload.put("style.italic", String.valueOf(style.italic));
            }
            if (style.fontFamily != null) {
                payload.put("style.fontFamily", style.fontFamily);
            }
        }
        return new DeploymentNode(node.id, node.label, node.shape, s, node.ports, payload);
    }
}
