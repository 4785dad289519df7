package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Measures, lays out and draws a graph IR, and answers the streaming step. One step
 * ({@link #buildResult}, also draw/layout/render): the layout IR (layoutIr hook, default the IR
 * itself), node sizes ({@link NodeSizing}), the layout ({@link LayoutAlgorithm}) seeded with the
 * previous layout, then three steps on the laid-out diagram (routeStep, clusterStep (default:
 * {@link #layoutClusters}), finalStep), then the draw commands (render function (ir, laidOut) ->
 * commands). The step's patch lists the node ids and edge keys new since the previous snapshot,
 * the new draw commands and the new diagnostics.
 */
public class DiagramDrawer {
    public final ComponentFactory host;
    public final DiagramType type;
    public final Object sizing;
    public final Object layout;
    public final Object renderer;
    public final Object layoutIr;
    public final Object routeStep;
    public final Object clusterStep;
    public final Object finalStep;
    /** The last step's result (also readable as a LayoutSnapshot). */
    public DrawResult lastResult = DrawResult.EMPTY;
    public LayoutSnapshot snapshot = DrawResult.EMPTY;

    /**
     * Commands handed to this drawer one by one (DiagramRenderer kind 7): the set of those seen
     * (an ObjectSet, made on the first command) and the list still to be drawn, and the nodes of
     * the search frames handed to it. (diag5)
     */
    public Object cache;
    public final Object pending = new CommandList();
    public final java.util.List<String> frameNodes = new java.util.ArrayList<>();

    /** A search frame reached this drawer: its node is remembered in frameNodes. (diag5) */
    public void onFrame(Frame frame) {
        frameNodes.add(frame.node);
    }

    public DiagramDrawer(DiagramHost host, Object type, Object sizing, Object layout, Object renderer, Object layoutIr, Object routeStep,
            Object clusterStep, Object finalStep) {
        this.host = host instanceof ComponentFactory ? (ComponentFactory) host
                : host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
        this.type = type instanceof DiagramType ? (DiagramType) type
                : type instanceof Enum ? DiagramType.valueOf(((Enum) type).name()) : DiagramType.MERMAID;
        this.sizing = sizing;
        this.layout = layout;
        this.renderer = renderer;
        this.layoutIr = layoutIr;
        this.routeStep = routeStep;
        this.clusterStep = clusterStep;
        this.finalStep = finalStep;
    }

    /** One streaming step for ir (see the class comment). */
    public final RenderResult buildResult(Object previous, long seq, boolean isFinal, Object ir, List diagnostics) {
        ScopeInput prev = previous instanceof ScopeInput ? (ScopeInput) previous : null;
        DiagramData2 model = (DiagramData2) ir;
        DiagramData2 forLayout = this.layoutIr != null ? (DiagramData2) FnCalls.call(this.layoutIr, model) : model;
        if (this.sizing instanceof NodeSizing && forLayout instanceof DeploymentDiagram) {
            ((NodeSizing) this.sizing).prepare((DeploymentDiagram) forLayout);
        }
        LayoutOptions options = optionsFor(model);
        LayoutResult laid = ((LayoutAlgorithm) this.layout).layout(prev != null ? prev.layout : null, forLayout, options);
        laid = step(this.routeStep, model, laid);
        laid = this.clusterStep != null ? step(this.clusterStep, model, laid)
                : model instanceof DeploymentDiagram ? layoutClusters((DeploymentDiagram) model, laid) : laid;
        laid = step(this.finalStep, model, laid);
        laid = DiagramResult.of(LayoutResult.copy(laid, model, null, null, null, null, seq, 0x1E));
        Object drawn = FnCalls.call(this.renderer, model, laid);
        List commands = drawn instanceof List ? DrawingBuilder.sortByZ((List) drawn) : Collections.emptyList();
        List diags = diagnostics != null ? new ArrayList(diagnostics) : new ArrayList();
        ScopeInput next = new ScopeInput((DiagramBase) model, laid, commands, diags, seq, isFinal, sourceOf(model));
        this.lastResult = new DrawResult(laid, commands);
        this.snapshot = this.lastResult;
        return new RenderResult(next, patch(prev, next), commands, seq);
    }

    public final RenderResult draw(ScopeInput previous, long seq, boolean isFinal, Object ir, List diagnostics) {
        return buildResult(previous, seq, isFinal, ir, diagnostics);
    }

    public final RenderResult layout(ScopeInput previous, long seq, boolean isFinal, Object ir, List diagnostics) {
        return buildResult(previous, seq, isFinal, ir, diagnostics);
    }

    public final RenderResult render(ScopeInput previous, long seq, boolean isFinal, Object ir, List diagnostics) {
        return buildResult(previous, seq, isFinal, ir, diagnostics);
    }

    /** Forgets the last result and the layout engine's incremental state. */
    public final void reset() {
        this.lastResult = DrawResult.EMPTY;
        this.snapshot = DrawResult.EMPTY;
        if (this.layout instanceof Resettable) {
            ((Resettable) this.layout).reset();
        }
    }

    public final void clear() {
        reset();
    }

    public final void refresh() {
        reset();
    }

    private DiagramType sourceOf(DiagramData2 model) {
        if (model instanceof LayoutInput) {
            return ((LayoutInput) model).sourceLanguage;
        }
        return this.type == DiagramType.DOT || this.type == DiagramType.PLANTUML ? this.type : DiagramType.MERMAID;
    }

    private static LayoutResult step(Object fn, DiagramData2 model, LayoutResult laid) {
        if (fn == null) {
            return laid;
        }
        // Steps get the laid-out diagram as a DiagramResult (the use case steps read it so). (s4h)
        Object out = FnCalls.call(fn, model, DiagramResult.of(laid));
        return out instanceof LayoutResult ? (LayoutResult) out : laid;
    }

    /** Layout options for an IR: its direction and settings, the default spacing, full relayout. */
    public static LayoutOptions optionsFor(DiagramData2 model) {
        DiagramStyle hints = model instanceof LayoutInput ? ((LayoutInput) model).styleHints : DiagramStyle.EMPTY;
        Direction dir = hints.direction != null ? hints.direction : Direction.TB;
        return new LayoutOptions(12648430L, dir, new Padding(16f, 16f, 16f, 16f), 40f, 56f, null, false, true, 50000,
                hints.properties);
    }

    /**
     * Cluster boxes around their members and nested clusters (inner first; 12 padding, room for
     * the title on top), and the overall bounds grown to hold them.
     */
    public static LayoutResult layoutClusters(DeploymentDiagram ir, LayoutResult laid) {
        if (ir.clusters.isEmpty()) {
            return laid;
        }
        LinkedHashMap boxes = new LinkedHashMap(laid.clusterBounds);
        for (Object c : ir.clusters) {
            clusterBox((ClusterNode) c, laid.nodeBounds, boxes);
        }
        return withClusters(laid, boxes);
    }

    /** laid with boxes as its cluster boxes and its canvas grown to take each in, 16 around. */
    public static LayoutResult withClusters(LayoutResult laid, Map boxes) {
        if (boxes.isEmpty()) {
            return laid;
        }
        Bounds all = laid.bounds;
        for (Object b : boxes.values()) {
            Bounds grown = ((Bounds) b).inflate(16f);
            all = all == null ? grown : all.union(grown);
        }
        if (all.left() < 0 || all.top() < 0) {
            all = Bounds.fromLTRB(Math.min(0, all.left()), Math.min(0, all.top()), all.right(), all.bottom());
        }
        return LayoutResult.copy(laid, null, null, null, boxes, all, 0L, 0x27);
    }

    private static Bounds clusterBox(ClusterNode c, Map nodeBounds, Map out) {
        Bounds box = null;
        for (Object child : c.children) {
            Bounds b = clusterBox((ClusterNode) child, nodeBounds, out);
            if (b != null) {
                box = box == null ? b : box.union(b);
            }
        }
        for (String id : c.memberIdStrings()) {
            Bounds b = (Bounds) nodeBounds.get(new NodeId(id));
            if (b != null) {
                box = box == null ? b : box.union(b);
            }
        }
        if (box == null) {
            return null;
        }
        Bounds padded = Bounds.fromLTRB(box.left() - 12f, box.top() - 30f, box.right() + 12f, box.bottom() + 12f);
        out.put(new NodeId(c.id), padded);
        return padded;
    }

    /** What changed from previous to next: new node ids, new edge keys, new draw commands, new diagnostics. */
    public static LayoutOptions patch(ScopeInput previous, ScopeInput next) {
        Set oldNodes = new HashSet();
        Set oldEdges = new HashSet();
        if (previous != null && previous.diagram instanceof LayoutInput) {
            LayoutInput p = (LayoutInput) previous.diagram;
            for (Object n : p.nodes) {
                oldNodes.add(((DeploymentNode) n).id);
            }
            oldEdges.addAll(edgeKeys(p));
        }
        List inserted = new ArrayList();
        List changed = new ArrayList();
        if (next.diagram instanceof LayoutInput) {
            LayoutInput n = (LayoutInput) next.diagram;
            for (Object o : n.nodes) {
                String id = ((DeploymentNode) o).id;
                if (!oldNodes.contains(id)) {
                    inserted.add(new NodeId(id));
                }
            }
            for (Object k : edgeKeys(n)) {
                if (!oldEdges.contains(k)) {
                    changed.add(k);
                }
            }
        }
        Set oldCommands = previous != null ? new HashSet(previous.items) : Collections.emptySet();
        List added = new ArrayList();
        for (Object c : next.items) {
            if (!oldCommands.contains(c)) {
                added.add(c);
            }
        }
        Set oldDiags = previous != null ? new HashSet(previous.diagnostics) : Collections.emptySet();
        List notes = new ArrayList();
        for (Object d : next.diagnostics) {
            if (!oldDiags.contains(d)) {
                notes.add(d);
            }
        }
        return new LayoutOptions(next.seed, inserted, changed, added, notes, next.isFinal);
    }

    private static List edgeKeys(LayoutInput ir) {
        List keys = new ArrayList();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Object o : ir.edges) {
            DeploymentRelation e = (DeploymentRelation) o;
            String k = e.from + "\u0000" + e.to;
            int ordinal = counts.merge(k, 1, Integer::sum) - 1;
            keys.add(new EdgeKey(e.from, e.to, ordinal));
        }
        return keys;
    }
}
