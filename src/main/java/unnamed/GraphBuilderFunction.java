/*
 * Groups three callbacks for the DOT renderer, chosen by kind. Kind 0 resolves the diagram
 * background colour. Kind 1 lays out clusters around the already placed nodes and recomputes the
 * overall diagram bounds. Any other kind measures a node. Each callback reads its fonts, colours
 * and measuring factory from the shared DotDiagramRenderer context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GraphBuilderFunction implements ComposableFunction {
  public final int kind;
  public final DotDiagramRenderer context;

  public GraphBuilderFunction(DotDiagramRenderer dotDiagramRenderer, int i) {
    this.kind = i;
    this.context = dotDiagramRenderer;
  }

  @Override 
  public final Object invoke(Object obj0, Object obj1) {
    switch (this.kind) {
      case 0: {
        DeploymentDiagram diagram = (DeploymentDiagram) obj0;
        // When dot.graph.bgcolor is missing or ColorParser returns null, the renderer's own
        // background colour is used.
        String str = (String) diagram.attributes.values.get("dot.graph.bgcolor");
        ColorFormat parsed = ColorParser.parse(str);
        int color = parsed != null ? parsed.argb : this.context.background.argb;
        return new ColorFormat(color);
      }

      case 1: {
        DeploymentDiagram deploymentDiagram = (DeploymentDiagram) obj0;
        LayoutResult layoutResult = (LayoutResult) obj1;
        Map resolved = layoutResult.nodeBounds;
        ComponentFactory layoutEngine = this.context.componentFactory;
        FontSpec fontSpec = this.context.clusterFont;
        // Each layoutCluster call receives the node bounds and fills this map with cluster bounds,
        // keeping them in layout order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (ClusterNode clusterNode : (List<ClusterNode>) deploymentDiagram.clusters) {
          ClusterLayouter.layoutCluster(clusterNode, resolved, linkedHashMap, layoutEngine, fontSpec);
        }

        Collection elements = resolved.values();
        Collection allBounds = linkedHashMap.values();
        ArrayList list = CollectionOps.concat(elements, (Iterable) allBounds);
        // Enclosing rectangle of all node and cluster bounds, with a 24px margin on the right and bottom.
        Bounds bounds0;
        // With no nodes and no clusters, the diagram bounds collapse to zero size at the origin.
        if (list.isEmpty()) {
          bounds0 = new Bounds(Point2.ZERO, Size3.ZERO);
        } else {
          int size = list.size();
          float maxRight = Float.NEGATIVE_INFINITY;
          float minTop = Float.POSITIVE_INFINITY;
          float maxBottom = Float.NEGATIVE_INFINITY;
          float minLeft = Float.POSITIVE_INFINITY;
          for (int i = 0; i < size; i++) {
            Bounds item = (Bounds) list.get(i);
            minLeft = Math.min(minLeft, item.origin.x);
            minTop = Math.min(minTop, item.origin.y);
            maxRight = Math.max(maxRight, item.right());
            maxBottom = Math.max(maxBottom, item.bottom());
          }
          // Only the right and bottom get the 24 margin. Items spanning x 10 to 110 and y 20 to 70
          // give origin (10,20) and size 124 by 74.
          bounds0 = new Bounds(new Point2(minLeft, minTop), new Size3(maxRight + 24.0f - minLeft, maxBottom + 24.0f - minTop));
        }
        // The new cluster map and enclosing bounds are passed into a copy of layoutResult.
        return LayoutResult.copy(layoutResult, null, null, null, linkedHashMap, bounds0, 0L, 103);
      }

      default: {
        DeploymentNode tb2 = (DeploymentNode) obj0;
        return this.context.measureNode(tb2);
      }
    }
  }
}
