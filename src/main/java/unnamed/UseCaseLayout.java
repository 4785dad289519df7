/*
 * Runs one of two steps for a use case diagram, picked by mode. Mode 0 takes a diagram and its
 * DiagramResult and lays out clusters around the existing node bounds. It then moves each note
 * beside the node it targets, rewrites that note's relation edge, and returns a new DiagramResult
 * with recomputed overall bounds. Any other mode turns a laid-out result into drawing commands:
 * background, clusters, nodes by kind, and edges with arrow heads and labels. It returns the built
 * drawing. The builder supplies the styles, fonts, colours and helper routines that both steps
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// Use case diagram step: mode 0 lays out clusters, notes and note relations; any other mode draws the diagram.
public final class UseCaseLayout implements ComposableFunction {
    /**
     * Picks the branch in apply: 0 runs layout, and any other value runs drawing.
     */
    public final int mode;
    /**
     * Shared source of styles, fonts, colours and helper routines for both branches.
     */
    public final UseCaseDiagram builder;

    public UseCaseLayout(UseCaseDiagram builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    /**
     * In both modes obj must be a DeploymentDiagram and obj2 a DiagramResult, or the casts throw
     * ClassCastException.
     */
    @Override // unnamed.ComposableFunction
    public final Object apply(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                DeploymentDiagram diagram = (DeploymentDiagram) obj;
                DiagramResult result = (DiagramResult) obj2;
                Map nodeBounds = result.nodeBounds;
                // Passed to layoutCluster for every cluster, then stored as the result's cluster
                // bounds.
                LinkedHashMap clusterBounds = new LinkedHashMap<>();
                for (ClusterNode cluster : (List<ClusterNode>) diagram.clusters) {
                    this.builder.layoutCluster(cluster, nodeBounds, clusterBounds, this.builder.styles);
                }
                // The new frame is computed over node and cluster boxes together, so clusters that
                // reach past their nodes stay inside it.
                DiagramResult bounds = DiagramResult.copyWith(result, null, null, null, clusterBounds, UseCaseDiagram.computeBounds(ListExtensions.plus(nodeBounds.values(), (Iterable) clusterBounds.values())), 0L, 103);
                List notes = new ArrayList<>();
                // Notes are the nodes whose plantuml.usecase.kind property equals note; only these
                // are moved below.
                for (Object obj3 : (Iterable) diagram.nodes) {
                    if (Equality.areEqual(((DeploymentNode) obj3).properties.get("plantuml.usecase.kind"), "note")) {
                        notes.add(obj3);
                    }
                }
                // With no notes, the result that carries only the cluster layout is returned as it
                // is.
                if (!notes.isEmpty()) {
                    // A fresh map, so moving notes leaves bounds.nodeBounds untouched while bounds
                    // is still read for the final copy.
                    Map bounds2 = new LinkedHashMap<>(bounds.nodeBounds);
                    ArrayList relations = ListExtensions.toMutableList((Collection) bounds.edges);
                    for (Object noteObj : notes) {
                        DeploymentNode node = (DeploymentNode) noteObj;
                        String id = node.id;
                        String target = (String) node.properties.get("plantuml.usecase.note.target");
                        // A note with no target keeps its position and its edge.
                        if (target != null) {
                            NodeId.validate(target);
                            String placement = (String) node.properties.get("plantuml.usecase.note.placement");
                            // A missing placement becomes empty, and empty falls through to the
                            // default right-hand placement.
                            if (placement == null) {
                                placement = "";
                            }
                            Bounds targetBounds = (Bounds) LayoutMath.lookup(bounds2, target);
                            // If either the target or the note has no laid-out box, the note is
                            // left where it was.
                            if (targetBounds == null) {
                                continue;
                            }
                            Size3 targetSize = targetBounds.size;
                            Point2 targetOrigin = targetBounds.origin;
                            Bounds noteBounds = (Bounds) LayoutMath.lookup(bounds2, id);
                            if (noteBounds == null) {
                                continue;
                            }
                            Size3 noteSize = noteBounds.size;
                            Bounds placedBounds;
                            // Placement is matched without regard to case. Each hash case still
                            // checks equals, and any value other than bottom, top or left,
                            // including empty, places the note to the right.
                            String side = placement.toLowerCase(Locale.ROOT);
                            switch (side.hashCode()) {
                                case -1383228885:
                                    if (side.equals("bottom")) {
                                        // Bottom: the note is centred horizontally on the target,
                                        // and its top sits 18 below the target's bottom; a target
                                        // bottom at 200 puts the note's top at 218.
                                        placedBounds = new Bounds(new Point2(LayoutMath.centerOffset(targetSize.width, noteSize.width, 2.0f, targetOrigin.x), targetBounds.bottom() + 18.0f), noteSize);
                                        break;
                                    }
                                    placedBounds = new Bounds(new Point2(targetBounds.right() + 18.0f, LayoutMath.centerOffset(targetSize.height, noteSize.height, 2.0f, targetOrigin.y)), noteSize);
                                    break;
                                case 115029:
                                    if (side.equals("top")) {
                                        // Top: the note's bottom edge sits 18 above the target's
                                        // top; a target at y=100 and a note 40 high give y=42.
                                        placedBounds = new Bounds(new Point2(LayoutMath.centerOffset(targetSize.width, noteSize.width, 2.0f, targetOrigin.x), (targetOrigin.y - noteSize.height) - 18.0f), noteSize);
                                        break;
                                    }
                                    placedBounds = new Bounds(new Point2(targetBounds.right() + 18.0f, LayoutMath.centerOffset(targetSize.height, noteSize.height, 2.0f, targetOrigin.y)), noteSize);
                                    break;
                                case 3317767:
                                    if (side.equals("left")) {
                                        // Left: the note's right edge sits 18 left of the target;
                                        // a target at x=300 and a note 80 wide give x=202.
                                        placedBounds = new Bounds(new Point2((targetOrigin.x - noteSize.width) - 18.0f, LayoutMath.centerOffset(targetSize.height, noteSize.height, 2.0f, targetOrigin.y)), noteSize);
                                        break;
                                    }
                                    placedBounds = new Bounds(new Point2(targetBounds.right() + 18.0f, LayoutMath.centerOffset(targetSize.height, noteSize.height, 2.0f, targetOrigin.y)), noteSize);
                                    break;
                                default:
                                    // Right, the default: the note's left edge sits 18 past the
                                    // target's right edge, centred vertically on the target.
                                    placedBounds = new Bounds(new Point2(targetBounds.right() + 18.0f, LayoutMath.centerOffset(targetSize.height, noteSize.height, 2.0f, targetOrigin.y)), noteSize);
                                    break;
                            }
                            Bounds placed = placedBounds;
                            // The new box is stored under the note id, so a later note that
                            // targets this note finds its moved position.
                            MapUtils.put(id, bounds2, placed);
                            // Index of the relation from this note to its target, or -1.
                            Iterator relationIterator = diagram.relations.iterator();
                            // Only the first relation from note to target counts. Its position in
                            // diagram.relations is used as the edge index, because edges pair with
                            // relations by position here and in the drawing branch.
                            int index = 0;
                            while (true) {
                                if (relationIterator.hasNext()) {
                                    DeploymentRelation it = (DeploymentRelation) relationIterator.next();
                                    if (Equality.areEqual(it.source, id) && Equality.areEqual(it.target, target)) {
                                        break;
                                    }
                                    index++;
                                } else {
                                    index = -1;
                                    break;
                                }
                            }
                            // A note with no relation to its target is moved but gets no edge.
                            if (index >= 0) {
                                // The edge joins the facing sides. For bottom it runs from the
                                // note's top centre to the target's bottom centre.
                                String edgeSide = placement.toLowerCase(Locale.ROOT);
                                List points;
                                switch (edgeSide.hashCode()) {
                                    case -1383228885:
                                        if (edgeSide.equals("bottom")) {
                                            points = CollectionUtils.listOf(new Point2[]{new Point2(LayoutMath.centerX(placed, placed.origin.x, 2.0f), placed.origin.y), new Point2(LayoutMath.centerX(targetBounds, targetOrigin.x, 2.0f), targetBounds.bottom())});
                                            break;
                                        }
                                        points = CollectionUtils.listOf(new Point2[]{new Point2(placed.origin.x, LayoutMath.centerY(placed, placed.origin.y, 2.0f)), new Point2(targetBounds.right(), LayoutMath.centerY(targetBounds, targetOrigin.y, 2.0f))});
                                        break;
                                    case 115029:
                                        if (edgeSide.equals("top")) {
                                            // Top: from the note's bottom centre to the target's
                                            // top centre.
                                            points = CollectionUtils.listOf(new Point2[]{new Point2(LayoutMath.centerX(placed, placed.origin.x, 2.0f), placed.bottom()), new Point2(LayoutMath.centerX(targetBounds, targetOrigin.x, 2.0f), targetOrigin.y)});
                                            break;
                                        }
                                        points = CollectionUtils.listOf(new Point2[]{new Point2(placed.origin.x, LayoutMath.centerY(placed, placed.origin.y, 2.0f)), new Point2(targetBounds.right(), LayoutMath.centerY(targetBounds, targetOrigin.y, 2.0f))});
                                        break;
                                    case 3317767:
                                        if (edgeSide.equals("left")) {
                                            // Left: from the note's right-hand middle to the
                                            // target's left-hand middle.
                                            points = CollectionUtils.listOf(new Point2[]{new Point2(placed.right(), LayoutMath.centerY(placed, placed.origin.y, 2.0f)), new Point2(targetOrigin.x, LayoutMath.centerY(targetBounds, targetOrigin.y, 2.0f))});
                                            break;
                                        }
                                        points = CollectionUtils.listOf(new Point2[]{new Point2(placed.origin.x, LayoutMath.centerY(placed, placed.origin.y, 2.0f)), new Point2(targetBounds.right(), LayoutMath.centerY(targetBounds, targetOrigin.y, 2.0f))});
                                        break;
                                    default:
                                        // Right or default: from the note's left-hand middle to
                                        // the target's right-hand middle.
                                        points = CollectionUtils.listOf(new Point2[]{new Point2(placed.origin.x, LayoutMath.centerY(placed, placed.origin.y, 2.0f)), new Point2(targetBounds.right(), LayoutMath.centerY(targetBounds, targetOrigin.y, 2.0f))});
                                        break;
                                }
                                // Every note edge is a two-point polyline that replaces the curve
                                // the layout produced for that relation.
                                CurveKind curveKind = CurveKind.Polyline;
                                EdgeCurve edgeCurve = new EdgeCurve(id, target, points, curveKind);
                                // If edges has no entry at that index, the new edge is appended at
                                // the end instead.
                                if (index < relations.size()) {
                                    relations.set(index, edgeCurve);
                                } else {
                                    relations.add(edgeCurve);
                                }
                            }
                        }
                    }
                    // Rebuilds the result with the moved notes and rewritten edges, and recomputes
                    // the frame, since notes may now lie outside the old one.
                    bounds = DiagramResult.copyWith(bounds, null, bounds2, relations, null, UseCaseDiagram.computeBounds(ListExtensions.plus(bounds2.values(), (Iterable) bounds.clusterBounds.values())), 0L, 105);
                }
                return bounds;
            }
            default: {
                // Used as the colour of actor, note and use case shadows.
                int surfaceTone = this.builder.defaultColor;
                DeploymentDiagram deploymentDiagram = (DeploymentDiagram) obj;
                DiagramResult result2 = (DiagramResult) obj2;
                UseCaseStyle styles = this.builder.styles;
                // Commands are collected in the order they are added: background, clusters, nodes,
                // then edges.
                DrawingBuilder collect = CanvasFactory.create("plantuml", deploymentDiagram, result2);
                Bounds background = result2.frame;
                StyleConfig styleConfig = this.builder.styleConfig;
                // The background fill covers the whole frame of the result.
                collect.add(new FillRectCommand(new Bounds(new Point2(background.origin.x, background.origin.y), new Size3(background.size.width, background.size.height)), styleConfig.backgroundColor, 0.0f, 0));
                // Clusters are drawn from the cluster bounds that the layout step produced.
                for (ClusterNode cluster2 : (List<ClusterNode>) deploymentDiagram.clusters) {
                    this.builder.renderNode(cluster2, result2.clusterBounds, collect, styles);
                }
                for (Object nodeObj : (Iterable) deploymentDiagram.nodes) {
                    DeploymentNode deploymentNode = (DeploymentNode) nodeObj;
                    FontSpec mainFont = this.builder.mainFont;
                    Map nodeBounds3 = result2.nodeBounds;
                    String id2 = deploymentNode.id;
                    Map properties = deploymentNode.properties;
                    ElementDecoration decoration = deploymentNode.decoration;
                    // A node with no laid-out box is not drawn.
                    Bounds nodeBox = (Bounds) MapUtils.find(id2, nodeBounds3);
                    if (nodeBox != null) {
                        Size3 size = nodeBox.size;
                        Point2 origin = nodeBox.origin;
                        // Kind actor draws a stick figure and kind note a box with a folded
                        // corner; any other or missing kind draws a use case ellipse.
                        String kind = (String) properties.get("plantuml.usecase.kind");
                        if (Equality.areEqual(kind, "actor")) {
                            ShapeStyle actorStyle = styles.actor;
                            // Decoration colours override the defaults. An actor with no fill gets
                            // 0, which has zero alpha, so the head fill below is skipped.
                            int fill = decoration.fill != null ? decoration.fill.argb : 0;
                            int stroke = decoration.stroke != null ? decoration.stroke.argb : styleConfig.actorStroke;
                            int text = decoration.text != null ? decoration.text.argb : styleConfig.actorText;
                            // Stroke width falls back to 1.5 when the decoration sets none.
                            StrokeStyle stroke2 = new StrokeStyle(decoration.strokeWidth != null ? decoration.strokeWidth.floatValue() : 1.5f, null, 14);
                            float headX = LayoutMath.centerX(nodeBox, origin.x, 2.0f);
                            float headTop = origin.y + 8.0f;
                            float headLeft = headX - 11.0f;
                            // The head is a 22 by 22 box whose top is 8 below the node top,
                            // centred on headX; headX=60 gives left 49 and right 71.
                            Bounds headBounds = new Bounds(new Point2(headLeft, headTop), new Size3(headX + 11.0f - headLeft, headTop + 22.0f - headTop));
                            // The shadow repeats the head and limbs shifted 4 right and 4 down in
                            // surfaceTone, and it is added before the figure.
                            if (Equality.areEqual(actorStyle.shadowing, Boolean.TRUE)) {
                                float shadowLeft = headLeft + 4.0f;
                                float shadowTop = headTop + 4.0f;
                                float shadowRight = headBounds.right() + 4.0f;
                                float shadowBottom = headBounds.bottom() + 4.0f;
                                collect.add(new StrokeRectCommand(new Bounds(new Point2(shadowLeft, shadowTop), new Size3(shadowRight - shadowLeft, shadowBottom - shadowTop)), stroke2, surfaceTone, 11.0f, 2));
                                collect.add(new StrokePathCommand(new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(headX + 4.0f, headBounds.bottom() + 4.0f)), new LineTo(new Point2(headX + 4.0f, headBounds.bottom() + 30.0f + 4.0f)), new MoveTo(new Point2((headX - 16.0f) + 4.0f, headBounds.bottom() + 12.0f + 4.0f)), new LineTo(new Point2((headX + 16.0f) + 4.0f, headBounds.bottom() + 12.0f + 4.0f)), new MoveTo(new Point2(headX + 4.0f, headBounds.bottom() + 30.0f + 4.0f)), new LineTo(new Point2((headX - 14.0f) + 4.0f, nodeBox.bottom() - 28.0f + 4.0f)), new MoveTo(new Point2(headX + 4.0f, headBounds.bottom() + 30.0f + 4.0f)), new LineTo(new Point2((headX + 14.0f) + 4.0f, nodeBox.bottom() - 28.0f + 4.0f))})), stroke2, surfaceTone, 2));
                            }
                            // Only fill the head when the colour is not fully transparent.
                            if ((fill >>> 24 & 0xff) > 0) {
                                collect.add(new FillRectCommand(headBounds, fill, 11.0f, 2));
                            }
                            collect.add(new StrokeRectCommand(headBounds, stroke2, stroke, 11.0f, 3));
                            // Body: the spine runs 30 down from the neck. Arms sit 12 below the
                            // neck and span 32. Legs go from the spine end to 28 above the node
                            // bottom, 14 to each side.
                            float neckTop = headBounds.bottom();
                            float footY = nodeBox.bottom() - 28.0f;
                            collect.add(new StrokePathCommand(new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(headX, neckTop)), new LineTo(new Point2(headX, neckTop + 30.0f)), new MoveTo(new Point2(headX - 16.0f, neckTop + 12.0f)), new LineTo(new Point2(headX + 16.0f, neckTop + 12.0f)), new MoveTo(new Point2(headX, neckTop + 30.0f)), new LineTo(new Point2(headX - 14.0f, footY)), new MoveTo(new Point2(headX, neckTop + 30.0f)), new LineTo(new Point2(headX + 14.0f, footY))})), stroke2, stroke, 3));
                            // The business variant adds one diagonal stroke across the upper body.
                            if (Equality.areEqual(properties.get("plantuml.usecase.actorVariant"), "business")) {
                                collect.add(new StrokePathCommand(new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(headX - 12.0f, neckTop + 2.0f)), new LineTo(new Point2(headX + 12.0f, neckTop + 28.0f))})), new StrokeStyle(1.25f, null, 14), stroke, 4));
                            }
                            String label = UseCaseDiagram.labelTextOf(deploymentNode);
                            // The label is centred on headX and aligned to a point 12 above the
                            // node bottom.
                            collect.add(new TextCommand(label, new Point2(headX, nodeBox.bottom() - 12.0f), UseCaseDiagram.applyFontSize(actorStyle, mainFont), text, size.width - 12.0f, HAlign.Center, VerticalAlignment.Bottom, 4, 256));
                        } else if (Equality.areEqual(kind, "note")) {
                            ShapeStyle noteStyle = styles.note;
                            // Notes fall back to the note colours from styleConfig and a 1.25
                            // stroke width.
                            int fill2 = decoration.fill != null ? decoration.fill.argb : styleConfig.noteFill;
                            int stroke3 = decoration.stroke != null ? decoration.stroke.argb : styleConfig.noteStroke;
                            int text2 = decoration.text != null ? decoration.text.argb : styleConfig.noteText;
                            StrokeStyle stroke4 = new StrokeStyle(decoration.strokeWidth != null ? decoration.strokeWidth.floatValue() : 1.25f, null, 14);
                            if (Equality.areEqual(noteStyle.shadowing, Boolean.TRUE)) {
                                float shadowLeft = origin.x + 4.0f;
                                float shadowTop = origin.y + 4.0f;
                                float shadowRight = nodeBox.right() + 4.0f;
                                float shadowBottom = nodeBox.bottom() + 4.0f;
                                collect.add(new FillRectCommand(new Bounds(new Point2(shadowLeft, shadowTop), new Size3(shadowRight - shadowLeft, shadowBottom - shadowTop)), surfaceTone, 8.0f, 2));
                            }
                            // Fill goes before the outline so the stroke draws on top of it.
                            collect.add(new FillRectCommand(nodeBox, fill2, 8.0f, 3));
                            collect.add(new StrokeRectCommand(nodeBox, stroke4, stroke3, 8.0f, 4));
                            // Folded corner at the top right.
                            collect.add(new StrokePathCommand(new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(nodeBox.right() - 14.0f, origin.y)), new LineTo(new Point2(nodeBox.right() - 14.0f, origin.y + 14.0f)), new LineTo(new Point2(nodeBox.right(), origin.y + 14.0f))})), new StrokeStyle(1.2f, null, 14), stroke3, 5));
                            String label2 = UseCaseDiagram.labelTextOf(deploymentNode);
                            // The label starts 12 in and 10 down from the top-left corner and is
                            // top-aligned.
                            collect.add(new TextCommand(label2, new Point2(origin.x + 12.0f, origin.y + 10.0f), UseCaseDiagram.applyFontSize(noteStyle, mainFont), text2, size.width - 24.0f, HAlign.Start, VerticalAlignment.Top, 6, 256));
                        } else {
                            ShapeStyle useCaseStyle = styles.usecase;
                            int fill3 = decoration.fill != null ? decoration.fill.argb : styleConfig.useCaseFill;
                            int stroke5 = decoration.stroke != null ? decoration.stroke.argb : styleConfig.useCaseStroke;
                            int text3 = decoration.text != null ? decoration.text.argb : styleConfig.useCaseText;
                            StrokeStyle stroke6 = new StrokeStyle(decoration.strokeWidth != null ? decoration.strokeWidth.floatValue() : 1.5f, null, 14);
                            // One ellipse path serves both fill and stroke; the shadow uses a
                            // second ellipse built from the box shifted by 4.
                            PathShape ellipsePath = UseCaseDiagram.ellipsePath(nodeBox);
                            if (Equality.areEqual(useCaseStyle.shadowing, Boolean.TRUE)) {
                                float shadowLeft = origin.x + 4.0f;
                                float shadowTop = origin.y + 4.0f;
                                float shadowRight = nodeBox.right() + 4.0f;
                                float shadowBottom = nodeBox.bottom() + 4.0f;
                                collect.add(new FillPathCommand(UseCaseDiagram.ellipsePath(new Bounds(new Point2(shadowLeft, shadowTop), new Size3(shadowRight - shadowLeft, shadowBottom - shadowTop))), surfaceTone, 2));
                            }
                            collect.add(new FillPathCommand(ellipsePath, fill3, 3));
                            collect.add(new StrokePathCommand(ellipsePath, stroke6, stroke5, 4));
                            String label3 = UseCaseDiagram.labelTextOf(deploymentNode);
                            // The label is centred in the ellipse, with the node width less 20 as
                            // its width argument.
                            Point2 center = new Point2(LayoutMath.centerX(nodeBox, origin.x, 2.0f), LayoutMath.centerY(nodeBox, origin.y, 2.0f));
                            collect.add(new TextCommand(label3, center, UseCaseDiagram.applyFontSize(useCaseStyle, mainFont), text3, size.width - 20.0f, HAlign.Center, VerticalAlignment.Middle, 5, 256));
                        }
                    }
                }
                // Edges pair with relations by position. An edge with no relation at its index, or
                // with fewer than two points, is skipped.
                Iterator edgeIterator = ((Iterable) result2.edges).iterator();
                int edgeIndex = 0;
                while (edgeIterator.hasNext()) {
                    // The counter advances for every edge, including skipped ones, so the pairing
                    // by position stays aligned.
                    int nextIndex = edgeIndex + 1;
                    EdgeCurve edgeCurve2 = (EdgeCurve) edgeIterator.next();
                    DeploymentRelation relation = (DeploymentRelation) ListExtensions.getOrNull(edgeIndex, deploymentDiagram.relations);
                    if (relation != null) {
                        List points = edgeCurve2.points;
                        if (points.size() >= 2) {
                            ArrayList segments = new ArrayList<>(points.size());
                            segments.add(new MoveTo((Point2) points.get(0)));
                            switch (edgeCurve2.kind) {
                                case Bezier: {
                                    // Points after the first come in cubic triples; a leftover ends with a straight line.
                                    int i3 = 1;
                                    // With 7 points, curves use points 1 to 3 and 4 to 6. With 5
                                    // points, one curve uses 1 to 3 and a line goes to point 4.
                                    // With 2 points, only the line is drawn.
                                    while (i3 + 2 < points.size()) {
                                        Point2 control1 = (Point2) points.get(i3);
                                        Point2 control2 = (Point2) points.get(i3 + 1);
                                        Point2 end = (Point2) points.get(i3 + 2);
                                        segments.add(new CurveTo(control1, control2, end));
                                        i3 += 3;
                                    }
                                    if (i3 < points.size()) {
                                        segments.add(new LineTo((Point2) ListExtensions.last(points)));
                                    }
                                    break;
                                }
                                default: {
                                    // Any other kind joins each point to the next with straight
                                    // lines.
                                    int size2 = points.size();
                                    for (int i4 = 1; i4 < size2; i4++) {
                                        Point2 point = (Point2) points.get(i4);
                                        segments.add(new LineTo(point));
                                    }
                                    break;
                                }
                            }
                            RelationDefaults defaults = relation.defaults;
                            RelationDecoration relationDecoration = relation.decoration;
                            int color;
                            // An explicit relation colour wins. Otherwise the label text picks the
                            // theme's include or extend colour, and failing that the default edge
                            // colour.
                            if (defaults.color != null) {
                                color = defaults.color.argb;
                            } else {
                                ColorScheme themeParams = this.builder.themeParams;
                                TextLabel stereotypeLabel = relationDecoration instanceof TextLabel ? (TextLabel) relationDecoration : null;
                                String stereotype;
                                // A label with null text counts as empty, which matches neither
                                // stereotype.
                                if (stereotypeLabel != null && stereotypeLabel.text != null) {
                                    stereotype = stereotypeLabel.text.toLowerCase(Locale.ROOT);
                                } else {
                                    stereotype = null;
                                }
                                if (stereotype == null) {
                                    stereotype = "";
                                }
                                // Lower-casing above lets mixed-case stereotypes match. Include is
                                // tested first, so a label containing both gets the include
                                // colour.
                                if (StringSearch.contains(stereotype, "<<include>>", false)) {
                                    color = themeParams.includeColor;
                                } else if (StringSearch.contains(stereotype, "<<extend>>", false)) {
                                    color = themeParams.extendColor;
                                } else {
                                    color = styleConfig.defaultEdgeColor;
                                }
                            }
                            // Width falls back to 1.5; the dash pattern comes straight from the
                            // relation defaults.
                            StrokeStyle stroke7 = new StrokeStyle(defaults.width != null ? defaults.width.floatValue() : 1.5f, defaults.dashes, 12);
                            // The line is added before the arrow heads and label so they draw over
                            // it.
                            collect.add(new StrokePathCommand(new PathShape(segments), stroke7, color, 1));
                            // With exactly two points, beforeLast is the first point and second is
                            // the last, so both heads use the one segment.
                            Point2 beforeLast = (Point2) points.get(points.size() - 2);
                            Point2 last = (Point2) ListExtensions.last(points);
                            Point2 second = (Point2) points.get(1);
                            Point2 first = (Point2) points.get(0);
                            // Ordinal 0 draws no head, 1 draws one at the last point, 2 one at the
                            // first, and 3 both. Any other ordinal calls noMatch and returns null,
                            // dropping the whole drawing.
                            int ordinal = relation.arrowHead.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            WhenBranches.noMatch();
                                            return null;
                                        }
                                        collect.add(UseCaseDiagram.arrowHead(beforeLast, last, color));
                                        collect.add(UseCaseDiagram.arrowHead(second, first, color));
                                    } else {
                                        collect.add(UseCaseDiagram.arrowHead(second, first, color));
                                    }
                                } else {
                                    collect.add(UseCaseDiagram.arrowHead(beforeLast, last, color));
                                }
                            }
                            TextLabel label4 = relationDecoration instanceof TextLabel ? (TextLabel) relationDecoration : null;
                            if (label4 != null) {
                                String str = label4.text;
                                if (str != null && str.length() != 0) {
                                    // The anchor is 4 above the middle point by index; 5 points
                                    // use point 2, and so do 4 points.
                                    Point2 middle = (Point2) points.get(points.size() / 2);
                                    Point2 anchor = new Point2(middle.x, middle.y - 4.0f);
                                    FontSpec edgeFont = UseCaseDiagram.applyFontSize(styles.usecase, this.builder.edgeFont);
                                    ColorValue labelColor = styles.usecase.text;
                                    // The label colour comes from the use case style's text
                                    // colour, else from styleConfig.edgeLabel.
                                    int labelArgb = labelColor != null ? labelColor.argb : styleConfig.edgeLabel;
                                    collect.add(new TextCommand(str, anchor, edgeFont, labelArgb, null, HAlign.Center, VerticalAlignment.Bottom, 5, 272));
                                }
                            }
                        }
                    }
                    edgeIndex = nextIndex;
                }
                // Builds the drawing from all the collected commands in the order they were added.
                return collect.build();
            }
        }
    }
}
