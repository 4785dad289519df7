/*
 * Turns mindmap source into a tree one line at a time and streams drawings of it. Every line first
 * advances the id generator's counter. The line is then skipped if it is blank or a comment,
 * rejected with PLANTUML-E011, or parsed and handed to the builder's addNode. resolveDefault adds
 * the missing-delimiter error, and resolveSpan passes each step to the WrapperHelper built in the
 * constructor, which reads the builder's current snapshot, lays it out and renders it. The builder
 * is created once and reset does nothing, so tree state is never cleared by this class.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * The PlantUML mind map front end (@startmindmap, {@link TextStyleProvider}): node lines ("*",
 * "**" ..., "+"/"-" for the right/left side, "_" for a box-less node) go to the first commit's
 * {@link MindmapBuilder} (parseNode, makeId, addNode); its snapshot and diagnostics are DiagramFactory
 * kinds 21/22; {@link PanelRenderer} lays the tree out and draws it.
 */
public final class PlantUmlMindmap implements TextStyleProvider {
    public final MindmapBuilder builder = new MindmapBuilder();
    public final WrapperHelper pipeline;

    public PlantUmlMindmap(ComponentFactory host, DiagramTheme theme) {
        // A null theme falls back to the light theme. The render lambda captures shown, so the
        // theme is fixed for the life of this instance.
        DiagramTheme shown = theme != null ? theme : DiagramTheme.LIGHT;
        this.pipeline = new WrapperHelper(
                new DiagramFactory(0, this.builder, MindmapBuilder.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/TreeIR;", 0, 0, 21),
                new DiagramFactory(0, this.builder, MindmapBuilder.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 22),
                new LayoutDispatcher(3, new PanelRenderer(host, DiagramType.Mindmap), PanelRenderer.class, "layout",
                        "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/TreeIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;",
                        0, 0, 9),
                (Function2) (ir, laid) -> PanelRenderer.render((PanelSource) ir, (LayoutResult) laid, shown, "mindmap"),
                null, 112);
    }

    @Override
    public void reset() {
    }

    @Override
    public DiagramResult resolveFont(String line) {
        MindmapBuilder b = this.builder;
        // The counter moves before any early return, so blank and comment lines count as well.
        b.idGenerator.incrementCounter();
        String t = line.trim();
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//")) {
            return b.idGenerator.createSnapshotState();
        }
        // A line that fails the prefix pattern is reported through the primary source info and
        // nothing is added to the tree.
        if (!MindmapBuilder.PREFIX_PATTERN.pattern.matcher(t).matches()) {
            DiagramNodeResult err = b.idGenerator.createError("Invalid PlantUML mindmap node line: " + t, "PLANTUML-E011");
            return ((SourceInfo) b.idGenerator.primary).report(err);
        }
        ParsedNode p = b.parseNode(t);
        // A node without text gets an empty string, so makeId and MindmapNode always receive
        // non-null text.
        String text = MindmapBuilder.formatText(p.text != null ? p.text : "");
        MindmapNode node = new MindmapNode(b.makeId(text), text);
        // A box-less node is also recorded by id in boxlessNodes. It is still added to the tree
        // below like any other node.
        if (p.shape == NodeShapeSpec.Boxless) {
            b.boxlessNodes.add(new NodeId(node.id));
        }
        // The parsed level and side go to addNode together with every parsed style field. The
        // false flag and the three trailing nulls are the same for every line.
        return b.addNode(p.level, p.side, false, node, p.label, p.labelColor, p.nodeColor, p.nodeStyle, p.nodeShape, p.url, p.tooltip,
                p.font, p.border, p.width, p.height, p.margin, p.padding, p.alignment, p.opacity, p.gradient, p.shadow, null, null, null);
    }

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        ArrayList items = new ArrayList();
        // A closed block returns an empty list at the current offset; otherwise the list carries
        // the single error.
        if (!closed) {
            items.add(this.builder.idGenerator.createError("Missing @endmindmap closing delimiter", "PLANTUML-E011"));
        }
        return new DiagramResult(items, ((SourceInfo) this.builder.idGenerator.primary).offset);
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        return this.pipeline.loadBitmap(previous, seq, isFinal);
    }
}
