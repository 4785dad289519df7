/*
 * Renders PlantUML text as a diagram through LayoutEngine2 and DiagramPipeline. Source lines
 * arrive one at a time through resolveFont, which updates the shared PlantUmlState: its line list,
 * its handwritten flag and the counter in its holder. The pipeline reads that state back through
 * callbacks bound to snapshot and diagnosticsSnapshot. The static helpers build path draw commands
 * for closed polygons and arrowheads, and jitter returns a small offset that depends only on its
 * inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 [LayoutEngine2] 的 PlantUML 渲染器。
 */
public final class PlantUmlDiagramRenderer implements TextStyleProvider {
    public boolean active;
    public final PlantUmlState state;
    public final DiagramStyle style;
    public final TextStyle font;
    public final float padding;
    public final float lineHeight;
    public final float spacing;
    public final LayoutEngine2 canvas;
    public final DiagramPipeline pipeline;

    public PlantUmlDiagramRenderer(DiagramHost host, DiagramTheme theme) {
        theme.getClass();
        this.state = new PlantUmlState();
        ColorScheme colors = theme.colors;
        int primary = colors.primary;
        this.style = new DiagramStyle(
                colors.background, primary, ColorUtils.withAlpha(0.12F, colors.onSurface),
                colors.onSurface, colors.surfaceVariant
        );
        this.font = new TextStyle("monospace", 12.0F, 8);
        this.padding = 12.0F;
        this.lineHeight = 18.0F;
        this.spacing = 24.0F;
        // Node and edge drawing is routed back to this renderer through the two callback objects
        // built with this as their receiver.
        this.canvas = new LayoutEngine2(host, new EngineConfig(
                "plantuml",
                this.font,
                null, null,
                0, 0, 0,
                primary,
                0, 0, 0, 0, 0,
                null, null, null, null, null, null, null, null,
                new DiagramRenderer(29, this),
                null,
                new FunctionReference(2, this, PlantUmlDiagramRenderer.class,
                        "nodeCommands", "nodeCommands(Lcom/hrm/diagram/core/ir/Node;Lcom/hrm/diagram/core/draw/Rect;)Ljava/util/List;", 0, 0, 28),
                new EdgeDrawer(5, this, PlantUmlDiagramRenderer.class,
                        "edgeCommands", "edgeCommands(Lcom/hrm/diagram/core/ir/Edge;ILjava/util/List;Lcom/hrm/diagram/layout/RouteKind;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 3),
                null, null, 106954620
        ));
        // Both references are bound to the same PlantUmlState that resolveFont fills, so snapshot
        // and diagnostics calls see whatever lines have been stored so far.
        PlantUmlState state = this.state;
        DiagramFactory snapshotRef = new DiagramFactory(0, state, PlantUmlState.class,
                "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 17);
        DiagramFactory diagnosticsRef = new DiagramFactory(0, state, PlantUmlState.class,
                "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 18);
        this.pipeline = new DiagramPipeline(
                snapshotRef,
                diagnosticsRef,
                new ScopeResolver(9),
                new PipelineFunction(1, this),
                new ErdRenderer(4, this),
                new DiagramRenderer3(12, this),
                null,
                160
        );
    }

    /**
     * Builds a closed path that moves to the first point and draws lines through the rest. It
     * appends a fill in strokeColor and then a stroke with strokeStyle at zIndex, so callers
     * receive both commands in that order.
     */
    public static void addPolylineCommands(List points, int strokeColor, int zIndex, StrokeStyle strokeStyle,
                                           ArrayList commands) {
        ArrayList segments = new ArrayList<>();
        segments.add(new MoveToPath((Point2) CollectionUtil.first(points)));
        for (Point2 point : (List<Point2>) CollectionUtil.drop((Iterable) points, 1)) {
            segments.add(new LineToPath(point));
        }
        segments.add(ClosePath.INSTANCE);
        PathShape path = new PathShape(segments);
        commands.add(new PathFill(path, strokeColor, 3));
        commands.add(new PathOp(path, strokeStyle, zIndex, 4));
    }

    /** 根据位置和文本生成 [-1.35, 1.35] 范围内的确定性抖动值。 */
    public static float jitter(int lineIndex, int columnIndex, String text) {
        int value = columnIndex * 17 + (lineIndex * 131 + text.hashCode() * 31);
        int mod = value % 7;
        // Java's % keeps the sign of a negative sum, so adding 7 and reducing again maps every
        // remainder into 0 to 6. The result is one of seven steps of 0.45 from -1.35 to 1.35.
        int adjusted = (mod + 7) % 7;
        return (adjusted - 3) * 0.45F;
    }

    /** 在 end 处生成沿 start→end 方向的箭头折线。 */
    public static PathOp buildArrowhead(Point2 start, Point2 end, int zIndex) {
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float length = (float) Math.sqrt(dy * dy + dx * dx);

        // Lengths at or below 0.001 divide by 1 instead, which avoids division by zero. The
        // direction is then the raw tiny offset, so both wings collapse near end.
        Float safeLength = (length > 0.001F) ? length : null;
        float denom = safeLength != null ? safeLength : 1.0F;

        float ux = dx / denom;
        float uy = dy / denom;

        float size = 8.0F;
        float baseX = end.x - ux * size;
        float baseY = end.y - uy * size;

        // Perpendicular half-width of 4. Example: start (0,0) and end (10,0) give base (2,0) and
        // wings at (2,4) and (2,-4). The path runs wing, tip, wing and is left open.
        float px = -uy * size * 0.5F;
        float py = ux * size * 0.5F;

        Point2 left = new Point2(baseX + px, baseY + py);
        MoveToPath segMove = new MoveToPath(left);
        LineToPath segLine = new LineToPath(end);
        Point2 right = new Point2(baseX - px, baseY - py);

        List segments = CollectionUtils.listOf(new PathSegment[]{segMove, segLine, new LineToPath(right)});
        PathShape shape = new PathShape(segments);
        StrokeStyle pen = new StrokeStyle(1.5F, null, 14);

        return new PathOp(shape, pen, zIndex, 2);
    }

    @Override
    public final DiagramResult resolveFont(String rawLine) {
        rawLine.getClass();
        PlantUmlState state = this.state;
        MultiHolder holder = state.holder;
        // The counter is bumped before the branch, so skinparam lines are counted too.
        holder.incrementCounter();
        String trimmed = StringUtils.trim(rawLine).toString();
        // For "skinparam handwritten true", the text after "handwritten" trims to "true" and sets
        // the flag, and any other value clears it. Such a line is not added to state.lines.
        if (StringSearch.startsWith(trimmed, "skinparam handwritten", true)) {
            state.handwritten = StringSearch.matches(
                    StringUtils.trim(kotlin.text.StringsKt.substringAfter(trimmed, "handwritten", "")).toString(), "true");
            return holder.createSnapshotState();
        }
        // Every other line is stored stripped, in arrival order.
        state.lines.add(StringUtils.strip(rawLine).toString());
        return holder.createSnapshotState();
    }

    @Override
    public final ScopedResult resolveSpan(ScopeInput input, long position, boolean force) {
        input.getClass();
        DiagramPipeline pipeline = this.pipeline;
        return pipeline.delegate.resolve(input, position, force);
    }

    @Override
    public final DiagramResult resolveDefault(boolean isClosed) {
        MultiHolder holder = this.state.holder;
        // Reaching the end without a closing delimiter reports error PLANTUML-E020 through
        // holder.primary instead of returning a plain snapshot.
        if (isClosed) {
            return holder.createSnapshotState();
        }
        return ((SourceInfo) holder.primary).report(holder.createError(
                "Missing @endditaa closing delimiter",
                "PLANTUML-E020"
        ));
    }
}
