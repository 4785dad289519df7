/*
 * Adapts the generic diagram pipeline to ER diagrams. The base gets a null adjust function, which
 * is then set to chain the two post-layout steps, and its layout function is wrapped. On the final
 * pass of a non-Chen diagram, the wrapper lays out only entities and the relations between them.
 * It then lines the returned routes up again with the full edge list. Streaming passes and every
 * Chen pass call the original layout unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * The streaming pipeline of the PlantUML ER diagram: the PlantUML pipeline of
 * {@link DiagramPipeline} (snapshot, diagnostics, options, prepare, layout, render) with two
 * post-layout steps, each (IR, laid-out) -> laid-out, run in order between layout and render.
 * runner is the object whose process runs one step (this one).
 */
public class ErdPipeline extends DiagramPipeline {
    public final Object layoutStep;
    public final Object finalStep;
    public final ErdPipeline runner;
    /**
     * A Chen diagram (@startchen): every pass is drawn as the streaming passes are, attributes as
     * nodes of their own beside their entity; otherwise the final pass folds them into the
     * entity's card.
     */
    public boolean chen;

    public ErdPipeline(Object snapshotSource, Object diagnosticsSource, Object optionsFn, Object layoutFn, Object renderFn,
            Object layoutStep, Object prepare, Object finalStep) {
        super(snapshotSource, diagnosticsSource, optionsFn, layoutFn, renderFn, prepare, null, 0);
        this.layoutStep = layoutStep;
        this.finalStep = finalStep;
        this.adjustFn = new Function2() {
            @Override
            public Object invoke(Object ir, Object laidOut) {
                Object laid = laidOut;
                // The steps run in order, each seeing the previous one's output. A null step is
                // skipped, and a step that returns anything but a LayoutResult is ignored, keeping
                // the diagram it was given.
                if (ErdPipeline.this.layoutStep != null) {
                    Object out = FnCalls.call(ErdPipeline.this.layoutStep, ir, laid);
                    if (out instanceof LayoutResult) {
                        laid = out;
                    }
                }
                if (ErdPipeline.this.finalStep != null) {
                    Object out = FnCalls.call(ErdPipeline.this.finalStep, ir, laid);
                    if (out instanceof LayoutResult) {
                        laid = out;
                    }
                }
                return laid;
            }
        };
        // The original layout is captured before layoutFn is replaced, so the wrapper calls it and
        // not itself.
        Object layout = this.layoutFn;
        this.layoutFn = (Function5<Object, Object, Object, Object, Object, Object>) (previous, ir, options, seq, isFinal) ->
                fullPass((Boolean) isFinal) && ir instanceof DeploymentDiagram
                        ? layOutCards(layout, previous, (DeploymentDiagram) ir, options, seq, isFinal)
                        : FnCalls.call(layout, previous, ir, options, seq, isFinal);
        this.runner = this;
    }

    /**
     * The card pass draws attributes as rows of their entity's card: only the other nodes and the
     * edges between them are laid out. The routes pair with the diagram's links by position, so an
     * attribute edge keeps its place with an empty route.
     */
    static Object layOutCards(Object layout, Object previous, DeploymentDiagram ir, Object options, Object seq, Object isFinal) {
        // Attribute nodes are split off by ErdParser.isAttribute, and their ids are kept to find
        // the edges that touch them.
        List nodes = new ArrayList();
        HashSet<String> attributes = new HashSet<>();
        for (Object node : ir.nodes) {
            if (ErdParser.isAttribute((DeploymentNode) node)) {
                attributes.add(((DeploymentNode) node).id);
            } else {
                nodes.add(node);
            }
        }
        List edges = new ArrayList();
        BitSet drawn = new BitSet();
        // drawn marks, by position in ir.edges, the edges handed to the layout.
        for (int i = 0; i < ir.edges.size(); i++) {
            DeploymentRelation relation = (DeploymentRelation) ir.edges.get(i);
            if (!attributes.contains(relation.source) && !attributes.contains(relation.target)) {
                edges.add(relation);
                drawn.set(i);
            }
        }
        Object laidOut = FnCalls.call(layout, previous, DeploymentDiagram.copy(ir, nodes, edges, null, null, 4 | 32), options, seq, isFinal);
        // A result that is not a LayoutResult is passed back without realigning.
        if (!(laidOut instanceof LayoutResult)) {
            return laidOut;
        }
        LayoutResult laid = (LayoutResult) laidOut;
        Iterator routes = laid.edgeRoutes.iterator();
        List aligned = new ArrayList();
        // Routes are taken in order for drawn edges only. Example: for edges [User-attr,
        // User-Order, Order-attr], only User-Order is laid out, and aligned becomes [empty, its
        // route, empty]. If the layout returns fewer routes than drawn edges, the rest also get
        // empty orthogonal curves.
        for (int i = 0; i < ir.edges.size(); i++) {
            DeploymentRelation relation = (DeploymentRelation) ir.edges.get(i);
            aligned.add(drawn.get(i) && routes.hasNext() ? routes.next()
                    : new EdgeCurve(relation.source, relation.target, Collections.emptyList(), CurveKind.Orthogonal));
        }
        return LayoutResult.copy(laid, null, null, aligned, null, null, 0L, ~4);
    }

    /**
     * Card layout runs only on the final pass of a non-Chen diagram. Chen diagrams and streaming
     * passes lay out attribute nodes like any other node.
     */
    @Override
    protected boolean fullPass(boolean isFinal) {
        return isFinal && !this.chen;
    }

    /** One streaming step (previous snapshot, sequence number, final flag). */
    public ScopedResult process(ScopeInput previous, long seq, boolean isFinal) {
        return resolve(previous, seq, isFinal);
    }
}
