package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Streaming diagram backend whose work all runs through one Pipeline. The public fields are the
 * collaborators that the pipeline's steps call back into.
 */
public final class DiagramRenderer2 implements DiagramBackend {
  public final ComponentFactory context;
  public final GraphStore graphStore;
  public final Pipeline pipeline;
  public final LayoutEngine layoutEngine;
  public final RenderStep renderStep;
  public final ColorScheme config;
  public final DefaultStyle style;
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
    // The steps are bound to graphStore, renderStep, layoutEngine and this instance, so those
    // fields must be assigned before this line.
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
    // The pipeline holds this same RenderStep, so a new sink applies to every later render step.
    this.renderStep.sink = lookupTables;
  }

  @Override
  public List getDiagnostics(ScopeInput scopeInput) {
    // The result does not depend on the scope argument, and the cast expects the pipeline state to
    // be a PipelineState.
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

  // Draws the cluster's rounded background, dashed border and title, then recurses into child clusters.
  public final void renderCluster(ClusterNode clusterNode, Map map, DrawingBuilder drawingBuilder) {
    String id = clusterNode.id;
    ClusterDefaults defaults = clusterNode.style;
    Bounds bounds = (Bounds) MapUtils.getOrNull(id, map);
    // A cluster with no entry in the bounds map is skipped together with all of its children,
    // because the recursion sits inside this check.
    if (bounds != null) {
      ColorValue fill = defaults.fill;
      DefaultStyle defaultStyle = this.style;
      // The cluster's own fill and stroke override the theme defaults only when they are set.
      int fillColor = fill != null ? fill.argb : defaultStyle.clusterFill;
      ColorValue stroke = defaults.stroke;
      int strokeColor = stroke != null ? stroke.argb : defaultStyle.clusterStroke;
      drawingBuilder.add(new FilledRect(bounds, fillColor, 12.0f, 1));
      Float strokeWidth;
      // The border uses dash lengths 7 and 5, and its width falls back to 1.5 when the cluster
      // sets none.
      StrokeStyle strokeStyle = new StrokeStyle((strokeWidth = defaults.strokeWidth) != null ? strokeWidth.floatValue() : 1.5f,
          ListUtils.listOf(new Float[]{Float.valueOf(7.0f), Float.valueOf(5.0f)}), 12);
      drawingBuilder.add(new StrokedRect(bounds, strokeStyle, strokeColor, 12.0f, 2));
      DiagramLabel markline = clusterNode.label;
      TextLabel textLabel = markline instanceof TextLabel ? (TextLabel) markline : null;
      String str = textLabel != null ? textLabel.text : null;
      if (str == null) {
        str = "";
      }
      // A missing, non-text or blank label falls back to the cluster id, so every drawn cluster
      // has a title.
      String title = StringChecks.isBlank(str) ? clusterNode.id : str;
      Point2 origin = bounds.origin;
      float left = origin.x + 10.0f;
      float top = origin.y + 12.0f;
      Point2 position = new Point2(left, top);
      // The title is inset 10 from the left, so its width limit is the box width less 20. For
      // example, a 200-wide cluster allows 180.
      Float section = bounds.size.width - 20.0f;
      FontSpec fontSpec = this.labelFont;
      TextAnchor textAnchor = TextAnchor.Start;
      VerticalAlignment verticalAlignment = VerticalAlignment.Top;
      drawingBuilder.add(new TextElement(title, position, fontSpec, strokeColor, section, textAnchor, verticalAlignment, 3, 256));
      for (ClusterNode child : (List<ClusterNode>) clusterNode.children) {
        renderCluster(child, map, drawingBuilder);
      }
    }
  }

  /**
   * Builds a closed triangle with its tip at `to`, pointing from `from` to `to`, 8 long and 8 wide
   * at the base.
   */
  public static FilledPath buildArrowHead(Point2 from, Point2 to, int color) {
    float dx = to.x - from.x;
    float toY = to.y;
    float dy = toY - from.y;
    float length = (float) Math.sqrt((dy * dy) + (dx * dx));
    // Near-zero segments divide by 1 instead, so coincident points give a collapsed triangle at
    // the tip rather than NaN coordinates.
    float divisor = length > 1.0E-4f ? length : 1.0f;
    float unitX = dx / divisor;
    float unitY = dy / divisor;
    float backX = unitX * 8.0f;
    float baseX = to.x - backX;
    float baseY = toY - (unitY * 8.0f);
    // The perpendicular (-unitY, unitX) is scaled to half the base width. An arrow pointing right
    // puts both corners at to.x - 8 and to.y ± 4.
    float offsetX = (-unitY) * 8.0f * 0.5f;
    float offsetY = backX * 0.5f;
    Point2 leftCorner = new Point2(baseX + offsetX, baseY + offsetY);
    Point2 rightCorner = new Point2(baseX - offsetX, baseY - offsetY);
    List list = ListUtils.listOf(new PathCommand[]{new MoveTo(to), new LineTo(leftCorner), new LineTo(rightCorner), ClosePath.INSTANCE});
    return new FilledPath(new PathShape(list), color, 4);
  }
}
