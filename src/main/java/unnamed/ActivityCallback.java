/*
 * The role is chosen by which invoke is called, not by kind: neither method reads kind. The
 * five-argument form lays out the graph. The two-argument form adds partition boxes to an existing
 * layout and widens its overall bounds.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

/**
 * The activity builder's two pipeline steps (see {@link ActivityPipeline}). Kind 0, the layout
 * step (previous laid-out diagram, lowered graph, options, seq, isFinal): the builder's
 * DotLayoutEngine lays the graph out (node sizes from its labelCache). Kind 1, the last post-layout
 * step (lowered graph, laid-out diagram): the partition boxes (ActivityDiagramBuilder.layoutPartition,
 * children before parents) around their members, the canvas grown to hold them.
 */
public final class ActivityCallback implements FiveArgFunction, Function2 {
    public final ActivityDiagramBuilder builder;
    public final int kind;

    public ActivityCallback(ActivityDiagramBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object previous, Object graph, Object options, Object seq, Object isFinal) {
        // Options that are not LayoutOptions, null included, are replaced by
        // PlantUmlPipelines.optionsFor the graph.
        LayoutOptions layoutOptions = options instanceof LayoutOptions ? (LayoutOptions) options
                : PlantUmlPipelines.optionsFor(graph);
        return this.builder.layoutEngine.layout((LayoutResult) previous, (DiagramData2) graph, layoutOptions);
    }

    @Override
    public Object invoke(Object graph, Object laidOut) {
        LayoutResult laid = (LayoutResult) laidOut;
        // Anything that is not a LayoutInput, or a null layout, is returned untouched.
        if (!(graph instanceof LayoutInput) || laid == null) {
            return laidOut;
        }
        LayoutInput model = (LayoutInput) graph;
        // Without clusters there is nothing to box, so the same layout object comes back.
        if (model.clusters == null || model.clusters.isEmpty()) {
            return laid;
        }
        // Existing cluster boxes are copied first so layoutPartition sees them, while the original
        // layout's map is left unchanged.
        LinkedHashMap boxes = new LinkedHashMap();
        if (laid.clusterBounds != null) {
            boxes.putAll(laid.clusterBounds);
        }
        Bounds all = laid.bounds;
        for (Object cluster : model.clusters) {
            Bounds box = this.builder.layoutPartition((ClusterNode) cluster, laid.nodeBounds, boxes);
            if (box != null) {
                // The overall bounds become the union with each returned box; a null box leaves
                // them as they were.
                all = all == null ? box : all.union(box);
            }
        }
        if (all != null && (all.left() < 0 || all.top() < 0)) {
            // If a box reaches past the left or top edge, each of left and top becomes the smaller
            // of 0 and its value; right and bottom are kept. For example, (-20, 5, 100, 80)
            // becomes (-20, 0, 100, 80).
            all = Bounds.fromLTRB(Math.min(0, all.left()), Math.min(0, all.top()), all.right(), all.bottom());
        }
        // Mask 0x27 sets bits 1, 2, 4 and 32 and clears 8 and 16. Under the copy convention
        // ActivityEdge.copy also follows, only boxes and all are taken, and the rest comes from
        // laid.
        return LayoutResult.copy(laid, null, null, null, boxes, all, 0L, 0x27);
    }
}
