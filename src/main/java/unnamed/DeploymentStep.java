/*
 * Runs one of two stages of deployment-diagram processing, chosen by the state number given at
 * construction: state 0 takes a diagram and a layout result and returns an adjusted layout, and
 * any other state takes the same pair and returns a finished drawing. The layout stage passes each
 * cluster and the node bounds to the owner's layoutNode to fill a fresh cluster map, and
 * recomputes the extent. It then moves each note that names a target beside that target and
 * replaces the note's first note-to-target edge with a two-point polyline. The drawing stage adds
 * the background, clusters, nodes and edges to a builder in that order. Colors, fonts and styles
 * all come from the owning parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance serves one stage, so a caller needs one object with state 0 and one with another
 * state, and must feed the layout returned by the first into the second.
 */
public final class DeploymentStep implements ComposableFunction {
  /**
   * Selects the branch in render: 0 adjusts a layout, and every other value draws.
   */
  public final int $state;

  /**
   * Shared source of styles, colors, fonts and the layoutNode and drawNode helpers for both
   * branches.
   */
  public final PlantUmlDeploymentParser field$owner;

  public DeploymentStep(PlantUmlDeploymentParser $receiver, int $state) {
    super();
    this.$state = $state;
    field$owner = $receiver;
  }

  @Override
  public final Object render(Object source, Object source2) {
    switch ($state) {
      case 0: {
        // Lays out the clusters, then moves every note next to its target and re-routes the note link.
        PlantUmlDeploymentParser owner = field$owner;
        DeploymentDiagram diagram = (DeploymentDiagram) source;
        LayoutResult layout = (LayoutResult) source2;
        Map nodeBounds = layout.nodeBounds;
        // Starts empty for each call and is filled only by the layoutNode calls below, which also
        // receive the node bounds and the owner's styles.
        LinkedHashMap clusterBounds = new LinkedHashMap<>();
        for (ClusterNode cluster : (List<ClusterNode>) diagram.clusters) {
          owner.layoutNode(cluster, nodeBounds, clusterBounds, owner.styles);
        }
        Collection collection = nodeBounds.values();
        Collection collection2 = clusterBounds.values();
        // The extent is the union of node and cluster bounds; label bounds are not included at
        // this point.
        LayoutResult base = LayoutResult.copy$default(layout, null, null, null, clusterBounds, PlantUmlDeploymentParser.boundsOf(CollectionKt.plus(collection, (Iterable) collection2)), 0L, 103);
        ArrayList notes = new ArrayList<>();
        // A note qualifies only if its kind property equals "note" and the target key exists; a
        // key mapped to null still qualifies here but is skipped at the null check below.
        for (Object item : (Iterable) diagram.nodes) {
          DeploymentNode candidate = (DeploymentNode) item;
          if (CoroutineUtils.same(candidate.properties.get("plantuml.deployment.kind"), "note")
              && candidate.properties.containsKey("plantuml.deployment.note.target")) {
            notes.add(item);
          }
        }
        // With no notes, the layout from the cluster step is returned unchanged.
        if (!notes.isEmpty()) {
          // Works on copies, so the note moves below never change the maps or lists of the
          // incoming layout; nodeMap is updated in place as each note is placed.
          LinkedHashMap nodeMap = new LinkedHashMap<>(base.nodeBounds);
          ArrayList edges = CollectionKt.toMutableList((Collection) base.edges);
          for (Object item : notes) {
            DeploymentNode node = (DeploymentNode) item;
            Map properties = node.properties;
            String noteId = node.name;
            String noteTarget = (String) properties.get("plantuml.deployment.note.target");
            if (noteTarget == null) {
              continue;
            }
            NodeId.check(noteTarget);
            String placement = (String) node.properties.get("plantuml.deployment.note.placement");
            if (placement == null) {
              // An empty placement matches no case in the switch below and falls to the default,
              // which puts the note on the right.
              placement = "";
            }
            // A note is left where it was, and its edge untouched, when either it or its target
            // has no bounds.
            Bounds targetBound = (Bounds) LayoutMath.lookup(nodeMap, noteTarget);
            if (targetBound == null) {
              continue;
            }
            Size3 ts = targetBound.size;
            Point2 tp = targetBound.origin;
            // Both lookups read nodeMap, so a note whose target is an earlier note in the list is
            // placed beside that note's new position.
            Bounds noteBound = (Bounds) LayoutMath.lookup(nodeMap, noteId);
            if (noteBound == null) {
              continue;
            }
            Size3 nSize = noteBound.size;
            // Lowercasing with Locale.ROOT lets "TOP" or "Left" match. Any string other than
            // "top", "bottom" or "left", even one with a matching hash code, takes the right-side
            // placement.
            String side = placement.toLowerCase(Locale.ROOT);
            Point2 noteAnchorFar;
            // Each placement leaves an 18-unit gap. For top with the target's top at y 50 and a
            // note 20 high, the note's y is 50 - 20 - 18 = 12. For left with the target's x at 100
            // and a note 60 wide, the note's x is 100 - 60 - 18 = 22. Right and bottom offset from
            // the target's right and bottom edges.
            switch (side.hashCode()) {
              default:
                noteAnchorFar = new Point2(targetBound.right() + 18.0f, LayoutMath.centerOffset(ts.height, nSize.height, 2.0f, tp.y));
                break;
              case -1383228885:
                if (side.equals("bottom")) {
                  noteAnchorFar = new Point2(LayoutMath.centerOffset(ts.width, nSize.width, 2.0f, tp.x), targetBound.bottom() + 18.0f);
                  break;
                } else {
                  noteAnchorFar = new Point2(targetBound.right() + 18.0f, LayoutMath.centerOffset(ts.height, nSize.height, 2.0f, tp.y));
                  break;
                }
              case 115029:
                if (side.equals("top")) {
                  noteAnchorFar = new Point2(LayoutMath.centerOffset(ts.width, nSize.width, 2.0f, tp.x), tp.y - nSize.height - 18.0f);
                  break;
                } else {
                  noteAnchorFar = new Point2(targetBound.right() + 18.0f, LayoutMath.centerOffset(ts.height, nSize.height, 2.0f, tp.y));
                  break;
                }
              case 3317767:
                if (side.equals("left")) {
                  noteAnchorFar = new Point2(tp.x - nSize.width - 18.0f, LayoutMath.centerOffset(ts.height, nSize.height, 2.0f, tp.y));
                  break;
                } else {
                  noteAnchorFar = new Point2(targetBound.right() + 18.0f, LayoutMath.centerOffset(ts.height, nSize.height, 2.0f, tp.y));
                  break;
                }
            }
            // Only the origin changes; the note keeps its measured size.
            Bounds placed = new Bounds(noteAnchorFar, nSize);
            MapUtils.store(noteId, nodeMap, placed);
            // Index of the first relation from the note to its target, or -1.
            Iterator relations = diagram.relations.iterator();
            int index = 0;
            while (true) {
              if (!relations.hasNext()) {
                index = -1;
                break;
              }
              DeploymentRelation relation = (DeploymentRelation) relations.next();
              if (CoroutineUtils.same(relation.from, noteId) && CoroutineUtils.same(relation.to, noteTarget)) {
                break;
              }
              index++;
            }
            // When no relation runs from the note to its target, the note is still moved but no
            // edge changes.
            if (index >= 0) {
              String side2 = placement.toLowerCase(Locale.ROOT);
              Point2 tp2 = placed.origin;
              List points;
              // The two points join facing sides. Right runs from the note's left edge at
              // mid-height to the target's right edge at mid-height. Bottom runs from the note's
              // top center to the target's bottom center. Top runs from the note's bottom center
              // to the target's top center. Left runs from the note's right edge to the target's
              // left edge.
              switch (side2.hashCode()) {
                default:
                  points = CollectionUtils.listOf(new Point2[]{new Point2(tp2.x, LayoutMath.centerY(placed, tp2.y, 2.0f)), new Point2(targetBound.right(), LayoutMath.centerY(targetBound, tp.y, 2.0f))});
                  break;
                case -1383228885:
                  if (side2.equals("bottom")) {
                    points = CollectionUtils.listOf(new Point2[]{new Point2(LayoutMath.centerX(placed, tp2.x, 2.0f), tp2.y), new Point2(LayoutMath.centerX(targetBound, tp.x, 2.0f), targetBound.bottom())});
                    break;
                  } else {
                    points = CollectionUtils.listOf(new Point2[]{new Point2(tp2.x, LayoutMath.centerY(placed, tp2.y, 2.0f)), new Point2(targetBound.right(), LayoutMath.centerY(targetBound, tp.y, 2.0f))});
                    break;
                  }
                case 115029:
                  if (side2.equals("top")) {
                    points = CollectionUtils.listOf(new Point2[]{new Point2(LayoutMath.centerX(placed, tp2.x, 2.0f), placed.bottom()), new Point2(LayoutMath.centerX(targetBound, tp.x, 2.0f), tp.y)});
                    break;
                  } else {
                    points = CollectionUtils.listOf(new Point2[]{new Point2(tp2.x, LayoutMath.centerY(placed, tp2.y, 2.0f)), new Point2(targetBound.right(), LayoutMath.centerY(targetBound, tp.y, 2.0f))});
                    break;
                  }
                case 3317767:
                  if (side2.equals("left")) {
                    points = CollectionUtils.listOf(new Point2[]{new Point2(placed.right(), LayoutMath.centerY(placed, tp2.y, 2.0f)), new Point2(tp.x, LayoutMath.centerY(targetBound, tp.y, 2.0f))});
                    break;
                  } else {
                    points = CollectionUtils.listOf(new Point2[]{new Point2(tp2.x, LayoutMath.centerY(placed, tp2.y, 2.0f)), new Point2(targetBound.right(), LayoutMath.centerY(targetBound, tp.y, 2.0f))});
                    break;
                  }
              }
              EdgeCurve wired = new EdgeCurve(noteId, noteTarget, points, CurveKind.Polyline);
              // When the edge list is shorter than the relation index, the curve is appended at
              // the end instead of replacing an entry.
              if (index < edges.size()) {
                edges.set(index, wired);
              } else {
                edges.add(wired);
              }
            }
          }
          Collection collection3 = nodeMap.values();
          // The second extent is the union of every node bound, including moved notes, with the
          // label bounds; the cluster map set in the first copy is kept.
          base = LayoutResult.copy$default(base, null, nodeMap, edges, null, PlantUmlDeploymentParser.boundsOf(CollectionKt.plus(collection3, (Iterable) base.labelBounds.values())), 0L, 105);
        }
        return base;
      }
      default: {
        // Draws the background, the clusters, the nodes and the edges.
        int shadowColor = field$owner.defaultColor;
        DeploymentDiagram diagram2 = (DeploymentDiagram) source;
        LayoutResult layout2 = (LayoutResult) source2;
        StyleSheet style = field$owner.styles;
        DrawingBuilder build = CanvasFactory.create("plantuml", diagram2, layout2);
        Bounds extent = layout2.extent;
        // The background copies the layout's extent and is added before anything else.
        Bounds canvasBounds = new Bounds(new Point2(extent.origin.x, extent.origin.y), new Size3(extent.size.width, extent.size.height));
        RenderSettings colors = field$owner.style;
        build.add(new FillRectCommand(canvasBounds, colors.background, 0.0f, 0));
        for (ClusterNode cluster2 : (List<ClusterNode>) diagram2.clusters) {
          // Clusters are drawn before nodes and receive the label bounds instead of the node
          // bounds.
          field$owner.drawNode(cluster2, layout2.labelBounds, build, style);
        }
        for (Object item : (Iterable) diagram2.nodes) {
          DeploymentNode node2 = (DeploymentNode) item;
          NodeDecoration decoration = node2.decoration;
          // Nodes absent from the layout are not drawn.
          Bounds bounds4 = (Bounds) MapUtils.lookup(node2.name, layout2.nodeBounds);
          if (bounds4 == null) {
            continue;
          }
          Size3 nodeSize = bounds4.size;
          Point2 nodeOrigin = bounds4.origin;
          String kind = (String) node2.properties.get("plantuml.deployment.kind");
          // Note-kind nodes default to the note palette and all others to the general one;
          // decoration colors set on a node replace either default.
          int defaultFill = CoroutineUtils.same(kind, "note") ? colors.noteFill : colors.fill;
          int defaultStroke = CoroutineUtils.same(kind, "note") ? colors.noteBorder : colors.borderColor;
          int defaultText = CoroutineUtils.same(kind, "note") ? colors.noteText : colors.textColor;
          ColorValue fillValue = decoration.fillColor;
          Float width = decoration.strokeWidth;
          ColorValue textValue = decoration.textColor;
          ColorValue strokeValue = decoration.strokeColor;
          int fillColor = fillValue != null ? fillValue.value : defaultFill;
          int strokeColor = strokeValue != null ? strokeValue.value : defaultStroke;
          int textColor = textValue != null ? textValue.value : defaultText;
          // The stroke width defaults to 1.5 when the decoration gives none.
          StrokeStyle stroke = new StrokeStyle(width != null ? width : 1.5f, null, 14);
          // There may be no style for this kind; a shadow is drawn only when the style's shadow
          // flag is exactly TRUE.
          ElementStyle style3 = (ElementStyle) style.byKind.get(kind);
          FontSpec font = PlantUmlDeploymentParser.fontFor(style3, field$owner.titleFont);
          // Nodes whose kind property is "actor" are drawn as a stick figure, and their fill
          // decoration is not used.
          if (CoroutineUtils.same(kind, "actor")) {
            boolean shadow = style3 != null ? CoroutineUtils.same(style3.shadow, Boolean.TRUE) : false;
            int actorStrokeColor = strokeValue != null ? strokeValue.value : colors.borderColor;
            int actorTextColor = textValue != null ? textValue.value : colors.textColor;
            StrokeStyle actorLine = new StrokeStyle(width != null ? width : 1.5f, null, 14);
            float cx = LayoutMath.centerX(bounds4, nodeOrigin.x, 2.0f);
            float headTop = nodeOrigin.y + 8.0f;
            float headLeft = cx - 11.0f;
            // The head box is 22 by 22: the width is (cx + 11) - (cx - 11), and the height
            // expression reduces to 22. It starts 8 units below the node's top.
            Bounds head = new Bounds(new Point2(headLeft, headTop), new Size3(cx + 11.0f - headLeft, 22.0f + headTop - headTop));
            // The shadow repeats the head and body shifted 4 units right and down, and is added
            // before the figure.
            if (shadow) {
              float sx = headLeft + 4.0f;
              float sy = headTop + 4.0f;
              float sr = head.right() + 4.0f;
              float sb = head.bottom() + 4.0f;
              Bounds shadowHead = new Bounds(new Point2(sx, sy), new Size3(sr - sx, sb - sy));
              int headShadowColor = field$owner.defaultColor;
              build.add(new StrokeRectShape(shadowHead, actorLine, headShadowColor, 11.0f, 4));
              float bodyX = cx + 4.0f;
              List shadowSegments = CollectionUtils.listOf(new PathSegment[]{
                  new MoveTo(new Point2(bodyX, head.bottom() + 4.0f)),
                  new LineTo(new Point2(bodyX, head.bottom() + 30.0f + 4.0f)),
                  new MoveTo(new Point2(cx - 16.0f + 4.0f, head.bottom() + 12.0f + 4.0f)),
                  new LineTo(new Point2(cx + 16.0f + 4.0f, head.bottom() + 12.0f + 4.0f)),
                  new MoveTo(new Point2(bodyX, head.bottom() + 30.0f + 4.0f)),
                  new LineTo(new Point2(cx - 14.0f + 4.0f, bounds4.bottom() - 28.0f + 4.0f)),
                  new MoveTo(new Point2(bodyX, head.bottom() + 30.0f + 4.0f)),
                  new LineTo(new Point2(cx + 14.0f + 4.0f, bounds4.bottom() - 28.0f + 4.0f))});
              build.add(new ArrowPathShape(new PathShape(shadowSegments), actorLine, headShadowColor, 4));
            }
            build.add(new StrokeRectShape(head, actorLine, actorStrokeColor, 11.0f, 5));
            // The body runs from the head's bottom to a hip 30 units lower, with arms 12 units
            // below the head spanning 32 units, and legs from the hip to 28 above the node's
            // bottom, 14 units to each side. With the node's top at 0, the head spans y 8 to 30,
            // the arms sit at 42 and the hip at 60.
            float top = head.bottom();
            float legY = bounds4.bottom() - 28.0f;
            float hipY = top + 30.0f;
            float armY = top + 12.0f;
            List bodySegments = CollectionUtils.listOf(new PathSegment[]{
                new MoveTo(new Point2(cx, top)),
                new LineTo(new Point2(cx, hipY)),
                new MoveTo(new Point2(cx - 16.0f, armY)),
                new LineTo(new Point2(cx + 16.0f, armY)),
                new MoveTo(new Point2(cx, hipY)),
                new LineTo(new Point2(cx - 14.0f, legY)),
                new MoveTo(new Point2(cx, hipY)),
                new LineTo(new Point2(cx + 14.0f, legY))});
            build.add(new ArrowPathShape(new PathShape(bodySegments), actorLine, actorStrokeColor, 5));
            // The label sits 10 units above the node's bottom, limited to the node's width minus
            // 12.
            build.add(new TextShape(PlantUmlDeploymentParser.labelTextOf(node2), new Point2(cx, bounds4.bottom() - 10.0f), font, actorTextColor, Float.valueOf(nodeSize.width - 12.0f), HAlign.Center, VAlign.Bottom, 6, 256));
          } else if (!CoroutineUtils.same(kind, "note")) {
            if (style3 != null ? CoroutineUtils.same(style3.shadow, Boolean.TRUE) : false) {
              float sx = nodeOrigin.x + 4.0f;
              float sy = nodeOrigin.y + 4.0f;
              float sr = bounds4.right() + 4.0f;
              float sb = bounds4.bottom() + 4.0f;
              Bounds shadowBounds = new Bounds(new Point2(sx, sy), new Size3(sr - sx, sb - sy));
              build.add(new FillRectCommand(shadowBounds, shadowColor, 10.0f, 3));
            }
            NodeShape shapeKind = node2.kind;
            if (CoroutineUtils.same(shapeKind, ActorKind.ACTOR)) {
              build.add(new FillRectCommand(bounds4, fillColor, 10.0f, 4));
              build.add(new StrokeRectShape(bounds4, stroke, strokeColor, 10.0f, 5));
              float ly = nodeOrigin.y;
              float capY = ly + 10.0f;
              List capSegments = CollectionUtils.listOf(new PathSegment[]{
                  new MoveTo(new Point2(nodeOrigin.x + 12.0f, capY)),
                  new CurveTo(new Point2(nodeOrigin.x + 30.0f, ly), new Point2(bounds4.right() - 30.0f, ly), new Point2(bounds4.right() - 12.0f, capY))});
              build.add(new ArrowPathShape(new PathShape(capSegments), new StrokeStyle(1.0f, null, 14), strokeColor, 6));
            } else if (CoroutineUtils.same(shapeKind, UseCaseKind.USE_CASE)) {
              // Cloud outline built from cubic curves relative to the node bounds.
              float ox = nodeOrigin.x;
              float oy = nodeOrigin.y;
              float right = bounds4.right();
              float bottom = bounds4.bottom();
              float w = nodeSize.width;
              float h = nodeSize.height;
              // Every offset is a fraction of the width or height, so the outline scales with the
              // node. For a width of 100, inset is 18 and bulge is 2. Bulge, dip and baseY push
              // control points slightly outside the bounds.
              float inset = w * 0.18f;
              float startX = ox + inset;
              float startY = bottom - 0.18f * h;
              float bulge = w * 0.02f;
              float leftY = 0.38f * h + oy;
              float leftX = w * 0.2f + ox;
              float dip = h * 0.02f;
              float rightInner = right - w * 0.12f;
              float rightOuter = right + bulge;
              float lowerY = bottom - h * 0.12f;
              float baseY = h * 0.04f + bottom;
              List cloudSegments = CollectionUtils.listOf(new PathSegment[]{
                  new MoveTo(new Point2(startX, startY)),
                  new CurveTo(new Point2(ox - bulge, bottom - 0.26f * h), new Point2(ox + bulge, leftY), new Point2(leftX, leftY)),
                  new CurveTo(new Point2(leftX, h * 0.08f + oy), new Point2(0.42f * w + ox, oy + dip), new Point2(0.54f * w + ox, 0.2f * h + oy)),
                  new CurveTo(new Point2(w * 0.64f + ox, oy - dip), new Point2(right - 0.1f * w, 0.06f * h + oy), new Point2(rightInner, 0.32f * h + oy)),
                  new CurveTo(new Point2(rightOuter, 0.36f * h + oy), new Point2(rightOuter, lowerY), new Point2(rightInner, lowerY)),
                  new CurveTo(new Point2(right - inset, baseY), new Point2(w * 0.34f + ox, baseY), new Point2(startX, startY)),
                  ClosePath.INSTANCE});
              PathShape cloud = new PathShape(cloudSegments);
              // The same path is filled and then stroked, so the outline covers the fill edge.
              build.add(new FillPathShape(cloud, fillColor, 4));
              build.add(new ArrowPathShape(cloud, stroke, strokeColor, 5));
            } else if (CoroutineUtils.same(shapeKind, QueueKind.QUEUE)) {
              // Queues use the same glyph helper as notes, with the node's resolved colors and
              // stroke.
              PlantUmlDeploymentParser.addNodeGlyph(bounds4, fillColor, strokeColor, stroke, build);
            } else if (CoroutineUtils.same(shapeKind, FolderKind.FOLDER)) {
              build.add(new FillRectCommand(bounds4, fillColor, 10.0f, 4));
              build.add(new StrokeRectShape(bounds4, stroke, strokeColor, 10.0f, 5));
              float ox = nodeOrigin.x;
              float oy = nodeOrigin.y;
              float tabLeft = ox + 10.0f;
              float tabTop = oy - 8.0f;
              // The tab starts 10 units in and ends at the larger of 46 units or 34 percent of the
              // width. At width 200 the end is 68 units in, so the tab is 58 wide; at width 100
              // the 46 minimum applies, so the tab is 36 wide. The tab spans from 8 above the top
              // to 10 below it, a height of 18.
              float tabRight = Math.max(46.0f, nodeSize.width * 0.34f) + ox;
              Bounds tab = new Bounds(new Point2(tabLeft, tabTop), new Size3(tabRight - tabLeft, oy + 10.0f - tabTop));
              build.add(new FillRectCommand(tab, fillColor, 6.0f, 5));
              build.add(new StrokeRectShape(tab, new StrokeStyle(1.2f, null, 14), strokeColor, 6.0f, 6));
            } else {
              build.add(new FillRectCommand(bounds4, fillColor, 10.0f, 4));
              build.add(new StrokeRectShape(bounds4, stroke, strokeColor, 10.0f, 5));
            }
            // The label is centered in the node and limited to the node's width minus 18.
            build.add(new TextShape(PlantUmlDeploymentParser.labelTextOf(node2), new Point2(LayoutMath.centerX(bounds4, nodeOrigin.x, 2.0f), LayoutMath.centerY(bounds4, nodeOrigin.y, 2.0f)), font, textColor, Float.valueOf(nodeSize.width - 18.0f), HAlign.Center, VAlign.Middle, 7, 256));
          } else {
            // Notes use the note palette unless the decoration overrides it, have a shadow with an
            // 8 rather than 10 radius argument, and default to a 1.25 stroke width instead of 1.5.
            boolean shadow = style3 != null ? CoroutineUtils.same(style3.shadow, Boolean.TRUE) : false;
            ColorValue noteFillValue = decoration.fillColor;
            int fillColor2 = noteFillValue != null ? noteFillValue.value : colors.noteFill;
            int borderColor = strokeValue != null ? strokeValue.value : colors.noteBorder;
            int textColor2 = textValue != null ? textValue.value : colors.noteText;
            if (shadow) {
              float sx = nodeOrigin.x + 4.0f;
              float sy = nodeOrigin.y + 4.0f;
              float sr = bounds4.right() + 4.0f;
              float sb = bounds4.bottom() + 4.0f;
              Bounds shadowBounds = new Bounds(new Point2(sx, sy), new Size3(sr - sx, sb - sy));
              build.add(new FillRectCommand(shadowBounds, shadowColor, 8.0f, 3));
            }
            float noteWidth = width != null ? width.floatValue() : 1.25f;
            PlantUmlDeploymentParser.addNodeGlyph(bounds4, fillColor2, borderColor, new StrokeStyle(noteWidth, null, 14), build);
            // The note label is anchored at the top-left, 12 units in and 10 down, and limited to
            // the width minus 24.
            build.add(new TextShape(PlantUmlDeploymentParser.labelTextOf(node2), new Point2(nodeOrigin.x + 12.0f, nodeOrigin.y + 10.0f), font, textColor2, Float.valueOf(nodeSize.width - 24.0f), HAlign.Start, VAlign.Top, 7, 256));
          }
        }
        // Edge i is paired with relation i by position. Edges beyond the relation list are
        // skipped.
        int edgeIndex = 0;
        for (Object item : (Iterable) layout2.edges) {
          int index2 = edgeIndex++;
          EdgeCurve edge = (EdgeCurve) item;
          DeploymentRelation relation = (DeploymentRelation) CollectionKt.getOrNull(index2, diagram2.relations);
          if (relation == null) {
            continue;
          }
          List points = edge.points;
          // At least two points are needed for a line and for the arrow-head points read below.
          if (points.size() < 2) {
            continue;
          }
          ArrayList segments = new ArrayList<>();
          segments.add(new MoveTo((Point2) points.get(0)));
          switch (edge.kind) {
            // After the start point, points are used in triples as two controls and an end. Any
            // one or two leftover points become a single straight line to the last point. With 6
            // points, one curve uses points 1 to 3, then a line goes to point 5, and point 4 is
            // not used.
            case Bezier: {
              int i = 1;
              while (true) {
                if (i + 2 >= points.size()) {
                  break;
                }
                segments.add(new CurveTo((Point2) points.get(i), (Point2) points.get(i + 1), (Point2) points.get(i + 2)));
                i += 3;
              }
              if (i < points.size()) {
                segments.add(new LineTo((Point2) CollectionKt.last(points)));
              }
              break;
            }
            default: {
              int size = points.size();
              for (int i = 1; i < size; i++) {
                segments.add(new LineTo((Point2) points.get(i)));
              }
              break;
            }
          }
          EdgeStyle defaults = relation.defaults;
          ColorValue edgeColorValue = defaults.color;
          int color$iv2 = edgeColorValue != null ? edgeColorValue.value : colors.edgeColor;
          Float width2 = defaults.width;
          // Color, width and dashes come from the relation's defaults, with the palette's edge
          // color and a 1.5 width as fallbacks.
          float strokeWidth = width2 != null ? width2.floatValue() : 1.5f;
          List dashes = defaults.dashes;
          StrokeStyle stroke2 = new StrokeStyle(strokeWidth, dashes, 12);
          build.add(new ArrowPathShape(new PathShape(segments), stroke2, color$iv2, 2));
          // Arrow heads follow the direction of the first or last segment. For a two-point edge,
          // incoming is the start point and outgoing is the end point.
          Point2 incoming = (Point2) points.get(points.size() - 2);
          Point2 anchor = (Point2) CollectionKt.last(points);
          Point2 outgoing = (Point2) points.get(1);
          Point2 start = (Point2) points.get(0);
          // Ordinal 0 draws no head, 1 a head at the end, 2 a head at the start, and 3 both. Any
          // other ordinal calls Assertions.fail, and the method returns null if that call returns.
          switch (relation.arrow.ordinal()) {
            case 0:
              break;
            case 1:
              build.add(PlantUmlDeploymentParser.arrowHead(incoming, anchor, color$iv2));
              break;
            case 2:
              build.add(PlantUmlDeploymentParser.arrowHead(outgoing, start, color$iv2));
              break;
            case 3:
              build.add(PlantUmlDeploymentParser.arrowHead(incoming, anchor, color$iv2));
              build.add(PlantUmlDeploymentParser.arrowHead(outgoing, start, color$iv2));
              break;
            default:
              Assertions.fail();
              return null;
          }
          Decoration decoration$iv = relation.decoration;
          // Only a TextLabel decoration gives text; any other decoration, or none, leaves no edge
          // label.
          TextLabel textLabel = decoration$iv instanceof TextLabel ? (TextLabel) decoration$iv : null;
          String txt = textLabel != null ? textLabel.text : null;
          String text = txt == null ? "" : txt;
          if (text.length() > 0) {
            // The label sits 4 units above the point at index size / 2. For 2 points that is the
            // end point, and for 3 the middle one.
            Point2 mid = (Point2) points.get(points.size() / 2);
            build.add(new TextShape(text, new Point2(mid.x, mid.y - 4.0f), field$owner.noteFont, colors.labelColor, null, HAlign.Center, VAlign.Bottom, 5, 272));
          }
        }
        // The built drawing is the result of this stage; the layout is not returned.
        return build.build();
      }
    }
  }
}
