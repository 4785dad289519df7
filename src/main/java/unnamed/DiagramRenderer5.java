/*
 * Renders a tree of labelled nodes as a diagram. A streaming pipeline builds the tree model in
 * irBuilder and lays it out with PanelRenderer. The static helpers then turn the laid-out bounds
 * into drawing operations. drawNode walks the tree depth first and emits, for each node, a filled
 * shape, its outline, and either a text label or an icon with initials. drawEdges walks the same
 * tree and joins each parent to each child with a curved stroke. A node missing from the layout's
 * bounds map is skipped together with its whole subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class DiagramRenderer5 extends StyledDiagramRenderer implements DiagramSurface {

    /**
     * Tree model builder shared by the style sheet and the pipeline, which reads it back through
     * its snapshot and diagnosticsSnapshot methods.
     */
    public final TreeIrBuilder irBuilder;
    /**
     * Node, root, text and edge colors, copied once from the theme at construction.
     */
    public final DiagramStyle style;
    public final Pipeline pipeline;
    /**
     * Base font for labels; icon initials use a copy of it made by TextStyle.copyWith.
     */
    public final TextStyle font;

    public DiagramRenderer5(DiagramHost host, DiagramTheme theme) {
        // A null theme fails here with a NullPointerException, before any field is set.
        theme.getClass();
        this.irBuilder = new TreeIrBuilder();
        this.styleSheet.rules = this.irBuilder;
        ColorScheme colors = theme.colors;
        LayoutMetricsFactory.prepare(theme);
        ShapeColors shapeColors = theme.shapeColors;
        this.style = new DiagramStyle(shapeColors.nodeFill.argb, shapeColors.nodeStroke.argb, colors.textColor, shapeColors.rootFill.argb, shapeColors.rootStroke.argb, colors.textColor, colors.edgeColor);
        PanelRenderer panelRenderer = new PanelRenderer(host);
        // Wires the pipeline stages: callbacks on this renderer, the snapshot and diagnostics
        // suppliers bound to irBuilder, and PanelRenderer.layout as the layout step.
        this.pipeline = new Pipeline(new IndexedFunction(19, this), new DiagramModelFactory(0, this.irBuilder, TreeIrBuilder.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/TreeIR;", 0, 0, 23), new DiagramModelFactory(0, this.irBuilder, TreeIrBuilder.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 24), null, null, new LayoutDispatcher(3, panelRenderer, PanelRenderer.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/TreeIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 9), new IndexedAction(23, this), null, null, null, 920);
        this.font = new TextStyle("sans-serif", 12.0f, 12);
    }

    /**
     * Draws one curved edge per child and then recurses into that child, so edges come out parent
     * first in depth-first order. A parent without bounds draws nothing for its subtree. A child
     * without bounds is skipped along with all its descendants.
     */
    public static final void drawEdges(LaidOutDiagram result, DrawingBuilder builder, DiagramRenderer5 diagramRenderer, TreeNode node) {
        Rect2 bounds = (Rect2) JsonHelper.lookup(node.id, result.nodeBounds);
        if (bounds == null) {
            return;
        }
        Point2 origin = bounds.origin;
        for (TreeNode child : (List<TreeNode>) node.children) {
            Rect2 childBounds = (Rect2) JsonHelper.lookup(child.id, result.nodeBounds);
            if (childBounds == null) {
                continue;
            }
            Point2 childOrigin = childBounds.origin;
            // Edges leave the parent on the side facing the child
            boolean toRight = childOrigin.x >= origin.x;
            // A child at the same x counts as being to the right. The start sits on the parent's
            // right or left edge and the end on the child's facing edge. Both y values come from
            // MathUtils.bodyText on each box.
            Point2 start = toRight ? new Point2(bounds.right(), MathUtils.bodyText(bounds, origin.y, 2.0f)) : new Point2(origin.x, MathUtils.bodyText(bounds, origin.y, 2.0f));
            Point2 end = toRight ? new Point2(childOrigin.x, MathUtils.bodyText(childBounds, childOrigin.y, 2.0f)) : new Point2(childBounds.right(), MathUtils.bodyText(childBounds, childOrigin.y, 2.0f));
            // Both control points share this x, which gives a horizontal S-curve. For example,
            // start (100, 50) and end (200, 80) give midX 150 and control points (150, 50) and
            // (150, 80).
            float midX = (start.x + end.x) / 2.0f;
            builder.add(new PathOp(new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveToPath(start), new CurveToPath(new Point2(midX, start.y), new Point2(midX, end.y), end)})), new StrokeStyle(1.5f, null, 14), diagramRenderer.style.edgeColor, 0));
            drawEdges(result, builder, diagramRenderer, child);
        }
    }

    /**
     * Emits a fill, then a stroke for the node's shape, then its label, and then recurses into the
     * children with isRoot false, so only the top call uses root colors. kind maps node ids to
     * shape types, and label maps node ids to icon references. A node without bounds returns
     * before drawing itself or any descendant.
     */
    public static final void drawNode(LaidOutDiagram result, LinkedHashMap kind, DiagramRenderer5 diagramRenderer, LinkedHashMap label, DrawingBuilder builder, TreeNode node, boolean isRoot) {
        DiagramStyle diagramStyle = diagramRenderer.style;
        String id = node.id;
        Rect2 bounds = (Rect2) JsonHelper.lookup(id, result.nodeBounds);
        if (bounds == null) {
            return;
        }
        Size2 size = bounds.size;
        Point2 origin = bounds.origin;
        NodeShapeType nodeShapeType = (NodeShapeType) MathUtils.updateOffsetState(kind, id);
        if (nodeShapeType == null) {
            nodeShapeType = PlainShape.INSTANCE;
        }
        // Root nodes get the root palette and a 2.0 stroke width; all other nodes use 1.5.
        int fillColor = isRoot ? diagramStyle.rootFillColor : diagramStyle.fillColor;
        int strokeColor = isRoot ? diagramStyle.rootStrokeColor : diagramStyle.strokeColor;
        StrokeStyle strokeStyle = new StrokeStyle(isRoot ? 2.0f : 1.5f, null, 14);
        String iconRef = (String) MathUtils.updateOffsetState(label, id);
        // A corner radius of half the shorter side turns a square into a circle and a longer box
        // into a pill; for example, 80 by 40 gives radius 20.
        if (nodeShapeType == CircleShape.INSTANCE) {
            float radius = Math.min(size.width, size.height) / 2.0f;
            builder.add(new DrawOp(bounds, fillColor, radius, 1));
            builder.add(new RectOutline(bounds, strokeStyle, strokeColor, radius, 2));
        } else if (nodeShapeType instanceof DefaultShape) {
            // Rounded rectangle with a fixed 14-pixel corner radius.
            builder.add(new DrawOp(bounds, fillColor, 14.0f, 1));
            builder.add(new RectOutline(bounds, strokeStyle, strokeColor, 14.0f, 2));
        } else if (nodeShapeType instanceof ContainerShapeType) {
            // Hexagon whose left and right points sit at mid-height; a width of 100, for example,
            // insets the top and bottom edges by 16 at each end.
            float inset = size.width * 0.16f;
            float top = origin.y;
            float left = origin.x;
            float centerY = MathUtils.bodyText(bounds, origin.y, 2.0f);
            PathShape path = new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveToPath(new Point2(left + inset, top)), new LineToPath(new Point2(bounds.right() - inset, top)), new LineToPath(new Point2(bounds.right(), centerY)), new LineToPath(new Point2(bounds.right() - inset, bounds.bottom())), new LineToPath(new Point2(left + inset, bounds.bottom())), new LineToPath(new Point2(left, centerY)), ClosePath.INSTANCE}));
            builder.add(new FillPathOp(path, fillColor, 1));
            builder.add(new PathOp(path, strokeStyle, strokeColor, 2));
        } else if (nodeShapeType instanceof UseCaseKind) {
            // Cloud outline made of five cubic curves whose points are fractions of the box. bulge
            // pushes a few control points 2% of the width outside the sides.
            float left = origin.x;
            float top = origin.y;
            float right = bounds.right();
            float bottom = bounds.bottom();
            float width = size.width;
            float height = size.height;
            float startX = left + width * 0.18f;
            float startY = bottom - 0.18f * height;
            float bulge = width * 0.02f;
            float lobeY = 0.38f * height + top;
            float lobeX = width * 0.2f + left;
            float rightX = right - width * 0.12f;
            float rightOut = right + bulge;
            float lowerY = bottom - height * 0.12f;
            float baseY = 0.04f * height + bottom;
            PathShape path = new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveToPath(new Point2(startX, startY)), new CurveToPath(new Point2(left - bulge, bottom - 0.26f * height), new Point2(left + bulge, lobeY), new Point2(lobeX, lobeY)), new CurveToPath(new Point2(lobeX, 0.08f * height + top), new Point2(width * 0.42f + left, top + height * 0.02f), new Point2(0.54f * width + left, height * 0.2f + top)), new CurveToPath(new Point2(0.64f * width + left, top - height * 0.02f), new Point2(right - 0.1f * width, 0.06f * height + top), new Point2(rightX, 0.32f * height + top)), new CurveToPath(new Point2(rightOut, height * 0.36f + top), new Point2(rightOut, lowerY), new Point2(rightX, lowerY)), new CurveToPath(new Point2(right - width * 0.18f, baseY), new Point2(0.34f * width + left, baseY), new Point2(startX, startY)), ClosePath.INSTANCE}));
            builder.add(new FillPathOp(path, fillColor, 1));
            builder.add(new PathOp(path, strokeStyle, strokeColor, 2));
        } else if (nodeShapeType instanceof OctagonShapeType) {
            // A "bang" name draws a ten-point burst starting at the top center, with points
            // touching the right, bottom and left of the box. Any other name gets a rectangle with
            // 4-pixel corners.
            if (StringSearch.matches(((OctagonShapeType) nodeShapeType).name, "bang")) {
                float top = origin.y;
                float centerX = MathUtils.centerX(bounds, origin.x, 2.0f);
                float centerY = MathUtils.bodyText(bounds, top, 2.0f);
                float halfWidth = size.width / 2.0f;
                float halfHeight = size.height / 2.0f;
                float innerX = halfWidth * 0.36f;
                float innerY = 0.42f * halfHeight;
                float upperY = centerY - innerY;
                float sideY = centerY - 0.14f * halfHeight;
                float midX = 0.52f * halfWidth;
                float lowerY = 0.12f * halfHeight + centerY;
                float footX = 0.68f * halfWidth;
                PathShape path = new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveToPath(new Point2(centerX, top)), new LineToPath(new Point2(centerX + innerX, upperY)), new LineToPath(new Point2(bounds.right(), sideY)), new LineToPath(new Point2(centerX + midX, lowerY)), new LineToPath(new Point2(centerX + footX, bounds.bottom())), new LineToPath(new Point2(centerX, centerY + innerY)), new LineToPath(new Point2(centerX - footX, bounds.bottom())), new LineToPath(new Point2(centerX - midX, lowerY)), new LineToPath(new Point2(origin.x, sideY)), new LineToPath(new Point2(centerX - innerX, upperY)), ClosePath.INSTANCE}));
                builder.add(new FillPathOp(path, fillColor, 1));
                builder.add(new PathOp(path, strokeStyle, strokeColor, 2));
            } else {
                builder.add(new DrawOp(bounds, fillColor, 4.0f, 1));
                builder.add(new RectOutline(bounds, strokeStyle, strokeColor, 4.0f, 2));
            }
        } else {
            builder.add(new DrawOp(bounds, fillColor, 4.0f, 1));
            builder.add(new RectOutline(bounds, strokeStyle, strokeColor, 4.0f, 2));
        }
        LabelSource labelSource = node.label;
        TextLabel textLabel = labelSource instanceof TextLabel ? (TextLabel) labelSource : null;
        String empty = "";
        String text;
        // A label that is not a TextLabel, or one with null text, renders as an empty string.
        if (textLabel == null || (text = textLabel.text) == null) {
            text = "";
        }
        TextBaseline textBaseline = TextBaseline.Middle;
        TextAlign textAlign = TextAlign.Center;
        // With an icon, the image fills the box minus 10 pixels on every side, so 100 by 60 leaves
        // an 80 by 40 image. The label text is then not drawn.
        if (iconRef != null) {
            float left = origin.x + 10.0f;
            float top = origin.y + 10.0f;
            float right = bounds.right() - 10.0f;
            float bottom = bounds.bottom() - 10.0f;
            Point2 iconOrigin = new Point2(left, top);
            Rect2 iconBounds = new Rect2(iconOrigin, new Size2(right - left, bottom - top));
            builder.add(new ImageOp(iconRef, iconBounds, 3));
            // The icon is overlaid with initials taken from the last part of its name
            Iterable parts = (Iterable) StringUtils.split(iconRef, new char[]{' '}, 6);
            ArrayList pieces = new ArrayList(CollectionUtils.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                KeyParser.addParts(part, pieces);
            }
            ArrayList nonEmptyPieces = new ArrayList();
            for (Object piece : pieces) {
                if (((String) piece).length() > 0) {
                    nonEmptyPieces.add(piece);
                }
            }
            // Only the last non-empty piece is used; when there is none, the name is empty and so
            // are the initials.
            String lastPiece = (String) CollectionUtil.lastOrNull(nonEmptyPieces);
            // Hyphens become spaces, so a last piece of "arrow-left" yields the words "arrow" and
            // "left".
            String name = StringUtils.removeSuffix(StringUtils.removeSuffix(lastPiece != null ? lastPiece : empty, ""), "").replace('-', ' ');
            name.getClass();
            Iterable words = (Iterable) StringUtils.split(StringUtils.trim(name).toString(), new char[]{' '}, 6);
            ArrayList wordList = new ArrayList();
            for (Object word : words) {
                if (((String) word).length() > 0) {
                    wordList.add(word);
                }
            }
            String initials;
            // One word gives its first two letters upper-cased. Two or more words give the first
            // letter of each of the first two, so "arrow left" gives "AL".
            if (wordList.isEmpty()) {
                initials = "";
            } else if (wordList.size() == 1) {
                initials = StringUtils.take(2, (String) wordList.get(0)).toUpperCase(Locale.ROOT);
                initials.getClass();
            } else {
                initials = StringUtils.take(1, (String) wordList.get(0)).concat(StringUtils.take(1, (String) wordList.get(1))).toUpperCase(Locale.ROOT);
                initials.getClass();
            }
            // Initials and label text are both centered in the box and limited to its width less
            // 12 pixels.
            builder.add(new TextOp(initials, new Point2(MathUtils.centerX(bounds, origin.x, 2.0f), MathUtils.bodyText(bounds, origin.y, 2.0f)), TextStyle.copyWith(diagramRenderer.font, null, 0.0f, 600, false, 11), isRoot ? diagramStyle.rootTextColor : diagramStyle.textColor, size.width - 12.0f, textAlign, textBaseline, 4, 256));
        } else {
            builder.add(new TextOp(text, new Point2(MathUtils.centerX(bounds, origin.x, 2.0f), MathUtils.bodyText(bounds, origin.y, 2.0f)), diagramRenderer.font, isRoot ? diagramStyle.rootTextColor : diagramStyle.textColor, size.width - 12.0f, textAlign, textBaseline, 3, 256));
        }
        for (TreeNode child : (List<TreeNode>) node.children) {
            drawNode(result, kind, diagramRenderer, label, builder, child, false);
        }
    }

    @Override
    public final void reset() {
        this.pipeline.reset();
    }

    /**
     * Returns the commands of the pipeline's current state, which must be a RenderSnapshot.
     */
    @Override
    public final List getLayoutNodes(ScopeInput surfaceContext) {
        return ((RenderSnapshot) this.pipeline.state).commands;
    }

    /**
     * Rejects a null context with a NullPointerException, then passes the spans, sequence number
     * and completion flag to the pipeline.
     */
    @Override
    public final RenderResult render(ScopeInput surfaceContext, List spans, long sequence, boolean complete) {
        surfaceContext.getClass();
        return this.pipeline.render(surfaceContext, spans, sequence, complete);
    }
}
