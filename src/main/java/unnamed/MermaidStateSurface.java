/*
 * Builds the state-diagram surface. Statements go through MermaidStateReader into the shared
 * StateData, and the pipeline snapshots it with DiagramFactory kinds 7 and 8 into a graph drawn by
 * PlantUmlGraphs.drawer. Start and end dots, choice diamonds and fork/join bars get the fixed
 * sizes from markerSize. States and notes are left to label-based sizing, with their text supplied
 * by plainLabelConfig.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The Mermaid state diagram surface: statements into a {@link StateData}
 * ({@link MermaidStateReader}), snapshots by the first-commit DiagramFactory kinds 7/8 (the graph
 * IR), drawn through the core graph pipeline ({@link PlantUmlGraphs#drawer}: label-sized nodes,
 * layered layout, graph renderer) with the start/end dots, choice diamonds and fork/join bars
 * sized by {@link #invoke} as its measure hook. classDef/class/style side tables apply.
 */
public final class MermaidStateSurface extends MermaidPipelineSurface {
    public final StateData data = new StateData();

    public MermaidStateSurface(ComponentFactory host, DiagramTheme theme) {
        ComponentFactory measurer = host != null ? host : DiagramTextMeasurer.INSTANCE;
        EngineConfig config = plainLabelConfig(theme);
        // The anonymous Function1 is the measure hook handed to the drawer together with a 120 by
        // 44 size. It returns markerSize's fixed size, or null for states and notes.
        DiagramDrawer drawer = PlantUmlGraphs.drawer(measurer, config, new Size3(120f, 44f), new Function1() {
            @Override
            public Object invoke(Object node) {
                return markerSize((DeploymentNode) node);
            }
        });
        this.pipeline = new DiagramPipeline(this,
                new DiagramFactory(0, this.data, StateData.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 7),
                new DiagramFactory(0, this.data, StateData.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 8),
                drawer, null);
    }

    /**
     * The plain graph colours (as PlantUmlGraphs.config) with node text = the label as given, so a node
     * with an empty label (a dot, a bar, a junction) shows no text rather than its id.
     */
    public static EngineConfig plainLabelConfig(DiagramTheme theme) {
        // Only the colours depend on the theme, and a null theme means LIGHT. The three fonts are
        // sans-serif at 13, 11 and 12 whatever the theme.
        DiagramTheme t = theme != null ? theme : DiagramTheme.LIGHT;
        ColorScheme c = t.colors;
        return new EngineConfig("mermaid", new FontSpec("sans-serif", 13f, 12), new FontSpec("sans-serif", 11f, 12),
                new FontSpec("sans-serif", 12f, 8), t.background, c.surface, c.border, c.text, c.textMuted, c.text, c.surfaceVariant, c.border,
                c.textMuted, null, new Function1() {
                    @Override
                    public Object invoke(Object node) {
                        // A label whose text is null shows as an empty string. A node therefore
                        // never falls back to showing its id, which keeps dots, bars and diamonds
                        // blank.
                        String text = DiagramLabel.textOf(((DeploymentNode) node).label);
                        return text != null ? text : "";
                    }
                }, null, null, null, null, null, null, null, null, null, null, null, null, 0);
    }

    /** The fixed size of a start/end dot, choice diamond or fork/join bar; null for a state or note (sized to its label). */
    public static Size3 markerSize(DeploymentNode node) {
        // The kind comes from the payload written by MermaidStateReader. For example, a fork gets
        // a 72 by 8 bar and a choice a 28 by 28 diamond, while any other kind, or a missing one,
        // yields null.
        Object kind = node.payload.get("mermaid.state.kind");
        if ("start".equals(kind) || "end".equals(kind)) {
            return new Size3(20f, 20f);
        }
        if ("choice".equals(kind)) {
            return new Size3(28f, 28f);
        }
        if ("fork".equals(kind) || "join".equals(kind)) {
            return new Size3(72f, 8f);
        }
        return null;
    }

    /** One statement (its tokens). */
    @Override
    public void accept(List tokens) {
        MermaidStateReader.accept(this.data, tokens);
    }
}
