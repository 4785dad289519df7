/*
 * Builds the graph pipeline shared by the PlantUML families. config maps a theme's colour scheme
 * onto an EngineConfig, and drawer joins three parts into one DiagramDrawer: a NodeSizing, a
 * DotLayoutEngine that asks that sizing for each node's size, and a DiagramRenderer4. The sizing
 * must be built before the layout, because the layout's size callback closes over it. Both the
 * sizing's text callback and the render closure cast to deployment types, so this drawer only fits
 * DeploymentDiagram IRs whose nodes are DeploymentNode. unquote is a small text helper the front
 * ends share.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The graph pipeline the PlantUML graph families share when they draw through the core graph
 * renderer: node sizes from the label text ({@link NodeSizing}), the layered layout
 * ({@link DotLayoutEngine}) and the graph renderer ({@link DiagramRenderer4}) with the family's
 * {@link EngineConfig}, all run by a {@link DiagramDrawer}.
 */
public final class PlantUmlGraphs {
    private PlantUmlGraphs() {
    }

    /** The plain colours of a PlantUML graph family from the theme. */
    public static EngineConfig config(String family, DiagramTheme theme, FontSpec nodeFont, FontSpec labelFont, FontSpec clusterFont) {
        ColorScheme c = theme.colors;
        // text fills two slots and border and textMuted are each used twice, with the page
        // background taken from the theme itself. Every remaining slot is passed as null, and the
        // last is 0.
        return new EngineConfig(family, nodeFont, labelFont, clusterFont, theme.background, c.surface, c.border, c.text, c.textMuted, c.text,
                c.surfaceVariant, c.border, c.textMuted, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                0);
    }

    /** A drawer: nodes sized to their label (default size, max label width 220), laid out top-down, drawn with config. */
    public static DiagramDrawer drawer(ComponentFactory host, EngineConfig config, Size3 defaultSize) {
        // A null hook means every node falls back to the size worked out from its label.
        return drawer(host, config, defaultSize, null);
    }

    /** A drawer whose node sizes come from measureHook (node -> Size3, or null for the label-based size). */
    public static DiagramDrawer drawer(ComponentFactory host, EngineConfig config, Size3 defaultSize, Object measureHook) {
        // The node text is read from a DeploymentNode's label, so any other node object fails the
        // cast here. 220 is the maximum label width given in the method comment.
        NodeSizing sizing = new NodeSizing(host, defaultSize, 220f, 64f, 36f, new Function1() {
            @Override
            public Object invoke(Object node) {
                return DiagramLabel.textOf(((DeploymentNode) node).label);
            }
        }, null, null, measureHook, 0);
        // Layout ids may arrive as a NodeId or as any other object, and both reduce to the string
        // key the sizing uses. NodeId("web") and "web" therefore get the same size.
        DotLayoutEngine layout = new DotLayoutEngine(defaultSize, new Disposable() {
            @Override
            public Object invoke(Object id) {
                return sizing.sizeOf(id instanceof NodeId ? ((NodeId) id).id : String.valueOf(id));
            }
        });
        DiagramRenderer4 renderer = new DiagramRenderer4(host, config);
        return new DiagramDrawer(host, DiagramType.PLANTUML, sizing, layout, new Function2() {
            @Override
            public Object invoke(Object ir, Object laidOut) {
                return renderer.render((DeploymentDiagram) ir, (LayoutResult) laidOut);
            }
        }, null, null, null, null);
    }

    /** "A" or "\"A\"" without quotes, trimmed. */
    public static String unquote(String s) {
        String t = s.trim();
        // The length check stops a lone quote from being stripped: "\"" comes back unchanged,
        // while " \"A\" " trims to "\"A\"" and returns A. Only one outer pair of quotes is
        // removed.
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            return t.substring(1, t.length() - 1);
        }
        return t;
    }
}
