/*
 * Draws deployment-style block diagrams through a streaming pipeline. The constructor creates a
 * GraphStore, LayoutEngine and RenderStep and wires them into one Pipeline as method references:
 * graph and diagnostics snapshots, the render step's apply, layout, this class's render, and
 * blockPatch. process, getDiagnostics and dispose forward to that pipeline, and setOutputSink
 * swaps the render step's sink, so all of them act on state the pipeline owns. render emits
 * commands in a fixed order (clusters, then edges, then nodes), so later items paint over earlier
 * ones.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DiagramRenderer2 implements DiagramBackend {
  public final ComponentFactory context;
  public final GraphStore graphStore;
  public final Pipeline pipeline;
  public final LayoutEngine layoutEngine;
  public final RenderStep renderStep;
  public final ColorScheme config;
  public final DefaultStyle style;
  /**
   * headerFont (13) labels nodes, labelFont (12) titles clusters, and noteFont (11) labels edges.
   */
  public final FontSpec headerFont = new FontSpec("sans-serif", 13.0f, 12);
  public final FontSpec labelFont = new FontSpec("sans-serif", 12.0f, 8);
  public final FontSpec noteFont = new FontSpec("sans-serif", 11.0f, 12);

  public DiagramRenderer2(ComponentFactory componentFactory, DiagramTheme theme) {
    this.context = componentFactory;
    this.graphStore = new GraphStore();
    this.config = theme.colors;
    this.style = LayoutMetricsFactory.defaultStyle(theme);
    this.layoutEngine = new LayoutEngine(componentFactory);
    this.renderStep = new RenderStep(new DefaultSink(3));
    // Each reference object binds a receiver (graphStore, renderStep, layoutEngine or this) and
    // records the name and JVM descriptor of the method it stands for.
    this.pipeline = new Pipeline(new PipelineStep(this, 0),
        new DiagramModelFactory(0, this.graphStore, GraphStore.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 3),
        new DiagramModelFactory(0, this.graphStore, GraphStore.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 4),
        new StepFunction(1, this.renderStep, RenderStep.class, "apply", "apply(Ljava/lang/Object;)Ljava/lang/Object;", 0, 0, 18),
        new PipelineStep(this, 1),
        new LayoutDispatcher(3, this.layoutEngine, LayoutEngine.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/GraphIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 1),
        new RenderFunction(2, this, DiagramRenderer2.class, "render", "render(Lcom/hrm/diagram/core/ir/GraphIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 9),
        null, new Fallback(10),
        new BlockPatchFunction(4, this, DiagramRenderer2.class, "blockPatch", "blockPatch(JZLjava/util/List;Ljava/util/List;)Lcom/hrm/diagram/render/streaming/SessionPatch;", 0, 0),
        128);
  }

  @Override
  public void setOutputSink(LookupTables lookupTables) {
    // The sink is a field of the renderStep shared with the pipeline, so the render step reads the
    // new sink from then on.
    this.renderStep.sink = lookupTables;
  }

  @Override
  public List getDiagnostics(ScopeInput scopeInput) {
    // scopeInput is ignored: diagnostics come from the pipeline's current state, which the cast
    // requires to be a PipelineState.
    return ((PipelineState) this.pipeline.state).diagnostics;
  }

  @Override
  public void dispose() {
    this.pipeline.dispose();
  }

  @Override
  public RenderResult process(ScopeInput scopeInput, List list, long sequence, boolean isFinal) {
    return this.pipeline.process(scopeInput, list, sequence, isFinal);
  }

  /**
   * The render step: composite blocks (renderCluster), links (line, arrow heads, label on a
   * backed box at the route's middle) and blocks (shape by name, centred text). (s6)
   */
  public final List render(DeploymentDiagram ir, LaidOutDiagram laid) {
    DrawingBuilder out = new DrawingBuilder();
    // Clusters go first so their backgrounds lie under every edge and node.
    for (Object c : ir.clusters) {
      renderCluster((ClusterNode) c, laid.clusterBounds, out);
    }
    List routes = laid.edgeRoutes;
    // Routes are matched in order: each edge's search starts after the last matched route. Two
    // edges A to B with routes [A to B, A to B] therefore take routes 0 and 1 rather than both
    // taking route 0. An edge whose only route lies before next finds nothing and is skipped.
    int next = 0;
    for (Object e : ir.edges) {
      DeploymentRelation edge = (DeploymentRelation) e;
      EdgeRoute route = null;
      for (int j = next; j < routes.size(); j++) {
        EdgeRoute r = (EdgeRoute) routes.get(j);
        if (r.from.equals(edge.from) && r.to.equals(edge.to)) {
          route = r;
          next = j + 1;
          break;
        }
      }
      // An edge with no route, a route of fewer than two points, or the Invisible kind draws
      // nothing, not even its label.
      if (route == null || route.points.size() < 2 || edge.kind == LineStyleKind.Invisible) {
        continue;
      }
      List points = route.points;
      // An explicit edge colour wins over the theme's. Thick edges are 3 wide and all others 1.5,
      // and Dotted edges use a 3-on, 3-off dash.
      int color = edge.style.color != null ? edge.style.color.argb : this.style.edgeColor;
      float width = edge.kind == LineStyleKind.Thick ? 3.0f : 1.5f;
      StrokeStyle stroke = edge.kind == LineStyleKind.Dotted
          ? new StrokeStyle(width, ListUtils.listOf(new Float[]{Float.valueOf(3.0f), Float.valueOf(3.0f)}), 12)
          : new StrokeStyle(width, null, 14);
      out.add(new StrokePathCommand(PlantUmlPipelines.polyline(points), stroke, color, 4));
      int n = points.size();
      if (edge.arrow == ArrowDirection.ToOnly || edge.arrow == ArrowDirection.Both) {
        // The head at the target follows the last segment (points n-2 to n-1). The head at the
        // source reverses the first segment (points 1 to 0).
        out.add(buildArrowHead((Point2) points.get(n - 2), (Point2) points.get(n - 1), color));
      }
      if (edge.arrow == ArrowDirection.FromOnly || edge.arrow == ArrowDirection.Both) {
        out.add(buildArrowHead((Point2) points.get(1), (Point2) points.get(0), color));
      }
      String label = DiagramLabel.textOf(edge.label);
      if (label != null && !label.isEmpty()) {
        // The label sits at the route's middle: indices (n-1)/2 and n/2 are averaged. For n = 4
        // that is the midpoint of points 1 and 2. For n = 3 both indices are 1, giving point 1
        // itself.
        Point2 a = (Point2) points.get((n - 1) / 2);
        Point2 b = (Point2) points.get(n / 2);
        Point2 mid = new Point2((a.x + b.x) / 2.0f, (a.y + b.y) / 2.0f);
        MeasuredText size = this.context.create(label, this.noteFont, null);
        // The backing box pads the measured text by 4 on each side horizontally and by 2
        // vertically, so the text stays readable over the line.
        out.add(new FillRectCommand(Bounds.fromLTRB(mid.x - size.width / 2.0f - 4.0f, mid.y - size.height / 2.0f - 2.0f,
            mid.x + size.width / 2.0f + 4.0f, mid.y + size.height / 2.0f + 2.0f), this.style.labelBackgroundColor, 3.0f, 5));
        out.add(PlantUmlPipelines.centeredText(label, mid, this.noteFont, this.style.edgeText, 6));
      }
    }
    for (Object o : ir.nodes) {
      DeploymentNode node = (DeploymentNode) o;
      // A node with no laid-out bounds is not drawn at all.
      Bounds box = (Bounds) MapUtils.getOrNull(node.id, laid.nodeBounds);
      if (box == null) {
        continue;
      }
      ElementStyle own = node.style;
      int fill = own.fill != null ? own.fill.argb : this.style.fillColor;
      int strokeColor = own.stroke != null ? own.stroke.argb : this.style.strokeColor;
      int textColor = own.text != null ? own.text.argb : this.style.textColor;
      StrokeStyle stroke = new StrokeStyle(own.strokeWidth != null ? own.strokeWidth.floatValue() : 1.5f, null, 14);
      DiagramRenderer4.drawShape(node.shape.shapeName(), box, fill, strokeColor, stroke, out);
      // The text width limit is the box width less 12, never below 8: a 100-wide box gives 88, a
      // 15-wide box gives 8.
      out.add(new TextShape(node.displayText(), box.center(), this.headerFont, textColor, Float.valueOf(Math.max(8.0f, box.width() - 12.0f)),
          HAlign.Center, VerticalAlignment.Middle, 10, 0.0f));
    }
    return out.build();
  }

  /**
   * The step's patch (the pipeline's patch function): this step's new draw commands and
   * diagnostics; block diagrams are redrawn whole, so no node or edge ids are listed. (s6)
   */
  public final LayoutOptions blockPatch(long seq, boolean isFinal, List commands, List diagnostics) {
    return new LayoutOptions(seq, java.util.Collections.emptyList(), java.util.Collections.emptyList(), commands, diagnostics, isFinal);
  }

  // Draws the cluster's rounded background, dashed border and title, then recurses into child clusters.
  public final void renderCluster(ClusterNode clusterNode, Map map, DrawingBuilder drawingBuilder) {
    String id = clusterNode.id;
    ClusterDefaults defaults = clusterNode.style;
    // A cluster without bounds is skipped along with all its children, since the recursion only
    // runs inside this check.
    Bounds bounds = (Bounds) MapUtils.getOrNull(id, map);
    if (bounds != null) {
      ColorValue fill = defaults.fill;
      DefaultStyle defaultStyle = this.style;
      int fillColor = fill != null ? fill.argb : defaultStyle.clusterFill;
      ColorValue stroke = defaults.stroke;
      int strokeColor = stroke != null ? stroke.argb : defaultStyle.clusterStroke;
      // The fill is added before the dashed outline, so the border is drawn on top of it.
      drawingBuilder.add(new FilledRect(bounds, fillColor, 12.0f, 1));
      Float strokeWidth;
      // The border dash is 7 on, 5 off. A missing width falls back to 1.5, as for node strokes.
      StrokeStyle strokeStyle = new StrokeStyle((strokeWidth = defaults.strokeWidth) != null ? strokeWidth.floatValue() : 1.5f,
          ListUtils.listOf(new Float[]{Float.valueOf(7.0f), Float.valueOf(5.0f)}), 12);
      drawingBuilder.add(new StrokedRect(bounds, strokeStyle, strokeColor, 12.0f, 2));
      DiagramLabel markline = clusterNode.label;
      TextLabel textLabel = markline instanceof TextLabel ? (TextLabel) markline : null;
      String str = textLabel != null ? textLabel.text : null;
      if (str == null) {
        str = "";
      }
      // Only a TextLabel with non-blank text supplies a title. A null label, any other label kind
      // or blank text falls back to the cluster id.
      String title = StringChecks.isBlank(str) ? clusterNode.id : str;
      Point2 origin = bounds.origin;
      float left = origin.x + 10.0f;
      float top = origin.y + 12.0f;
      Point2 position = new Point2(left, top);
      Float section = bounds.size.width - 20.0f;
      FontSpec fontSpec = this.labelFont;
      TextAnchor textAnchor = TextAnchor.Start;
      VerticalAlignment verticalAlignment = VerticalAlignment.Top;
      // The title is drawn in the stroke colour, 10 right and 12 down from the cluster's top-left
      // corner, limited to the cluster width less 20.
      drawingBuilder.add(new TextShape(title, position, fontSpec, strokeColor, section, textAnchor, verticalAlignment, 3, 256));
      // Children are drawn after their parent, so nested clusters paint over the parent's
      // background.
      for (ClusterNode child : (List<ClusterNode>) clusterNode.children) {
        renderCluster(child, map, drawingBuilder);
      }
    }
  }

  /**
   * Builds an 8-long triangular head with its tip at to. The unit direction u runs from from to
   * to, the base centre lies 8 back along u, and the two corners sit 4 to each side along (-uy,
   * ux). Example: from (0,0) to (10,0) gives u = (1,0), base (2,0), and corners (2,4) and (2,-4).
   */
  public static FilledPath buildArrowHead(Point2 from, Point2 to, int color) {
    float dx = to.x - from.x;
    float toY = to.y;
    float dy = toY - from.y;
    float length = (float) Math.sqrt((dy * dy) + (dx * dx));
    // When the points nearly coincide, dividing by 1 keeps u near zero, so all corners collapse
    // onto to instead of becoming NaN.
    float divisor = length > 1.0E-4f ? length : 1.0f;
    float unitX = dx / divisor;
    float unitY = dy / divisor;
    float backX = unitX * 8.0f;
    float baseX = to.x - backX;
    float baseY = toY - (unitY * 8.0f);
    float offsetX = (-unitY) * 8.0f * 0.5f;
    float offsetY = backX * 0.5f;
    Point2 leftCorner = new Point2(baseX + offsetX, baseY + offsetY);
    Point2 rightCorner = new Point2(baseX - offsetX, baseY - offsetY);
    List list = ListUtils.listOf(new PathCommand[]{new MoveTo(to), new LineTo(leftCorner), new LineTo(rightCorner), ClosePath.INSTANCE});
    return new FilledPath(new PathShape(list), color, 4);
  }
}
