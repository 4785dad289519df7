/*
 * Feeds each architecture statement's tokens through MermaidArchitectureReader into the shared
 * ArchitectureParser, and builds a DiagramPipeline whose two factories read that parser's snapshot
 * and diagnosticsSnapshot. Drawing reuses the sizing and layout of a PlantUmlGraphs drawer but
 * wraps its renderer. Every frame is therefore drawn from a copy of the diagram whose group labels
 * titled has reduced to plain titles. During sizing, junction nodes get a fixed small size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Mermaid architecture diagram surface: statements into the first-commit
 * {@link ArchitectureParser} ({@link MermaidArchitectureReader}), snapshots by the first-commit
 * DiagramModelFactory kinds 1/2 (the graph IR: services as nodes, groups as clusters whose label
 * is "__icon:ICON\nTitle"), drawn through the core graph pipeline ({@link PlantUmlGraphs#drawer})
 * with the groups titled by their title and junctions as small dots.
 */
public final class MermaidArchitectureSurface extends MermaidPipelineSurface {
    public final ArchitectureParser parser = new ArchitectureParser();

    public MermaidArchitectureSurface(ComponentFactory host, DiagramTheme theme) {
        ComponentFactory measurer = host != null ? host : DiagramTextMeasurer.INSTANCE;
        EngineConfig config = MermaidStateSurface.plainLabelConfig(theme);
        // Junction nodes (payload mermaid.architecture.kind equal to "junction") are sized 12×12.
        // Every other node answers null, and 120×56 is the size handed to the drawer alongside
        // this callback.
        DiagramDrawer graph = PlantUmlGraphs.drawer(measurer, config, new Size3(120f, 56f), new Function1() {
            @Override
            public Object invoke(Object node) {
                return "junction".equals(((DeploymentNode) node).payload.get("mermaid.architecture.kind")) ? new Size3(12f, 12f) : null;
            }
        });
        // The stock renderer is kept so the wrapper below can delegate to it after relabelling the
        // groups. The new drawer shares graph.sizing and graph.layout, so only the drawing step
        // differs.
        Object draw = graph.renderer;
        DiagramDrawer drawer = new DiagramDrawer(measurer, DiagramType.MERMAID, graph.sizing, graph.layout, new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                DeploymentDiagram d = (DeploymentDiagram) ir;
                // Only the clusters are replaced. Nodes, edges, title, source language and style
                // hints pass through unchanged, and the parser's own IR is left as it was.
                DeploymentDiagram titled = new DeploymentDiagram(d.nodes, d.edges, titled(d.clusters), d.title, d.sourceLanguage, d.styleHints);
                return FnCalls.call(draw, titled, laid);
            }
        }, null, null, null, null);
        // The pipeline takes this surface as its line function, so each statement reaches accept
        // through invoke.
        this.pipeline = new DiagramPipeline(this,
                new DiagramModelFactory(0, this.parser, ArchitectureParser.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 1),
                new DiagramModelFactory(0, this.parser, ArchitectureParser.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 2),
                drawer, null);
    }

    /** The groups with their title as label ("__icon:ICON\nTitle" -> "Title"; no title: the icon name). */
    public static List titled(List clusters) {
        List out = new ArrayList();
        for (Object o : clusters) {
            ClusterNode c = (ClusterNode) o;
            String text = DiagramLabel.textOf(c.label);
            // Labels without the "__icon:" prefix keep their text as is. A null text falls back to
            // the cluster id below.
            if (text != null && text.startsWith("__icon:")) {
                int nl = text.indexOf('\n');
                String title = nl >= 0 ? text.substring(nl + 1) : "";
                // Example: "__icon:cloud\nAPI" becomes "API". Both "__icon:cloud\nnull" and
                // "__icon:cloud" become "cloud", the text between the 7-character prefix and the
                // newline or the end.
                text = !title.isEmpty() && !title.equals("null") ? title : text.substring(7, nl >= 0 ? nl : text.length());
            }
            // Children are relabelled recursively, so nested groups get the same treatment; id,
            // members and style are copied over.
            out.add(new ClusterNode(c.id, new TextLabel(text != null ? text : c.id), c.members, titled(c.children), c.style));
        }
        return out;
    }

    /** One statement (its tokens). */
    @Override
    public void accept(List tokens) {
        // All parse state lives in parser, which the pipeline's factories snapshot on each render.
        MermaidArchitectureReader.accept(this.parser, tokens);
    }
}
