/*
 * Provides five two-argument functions over a C4Diagram, chosen by the variant number given at
 * construction. Variant 0 yields the canvas background. Variant 1 builds the draw commands for one
 * deployment node inside its bounds, and variant 2 builds those for a cluster's dashed frame and
 * header. Variant 3 lays out the clusters, places labels and computes the canvas extent, and any
 * other variant hands the diagram and layout to the diagram's renderer. All variants read shared
 * data from the diagram: its settings, fonts and the alias-to-link map in its state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DiagramElementBuilder implements ComposableFunction {
    /**
     * Picks the branch of apply: 0 to 3 have their own branches and every other value renders the
     * whole diagram.
     */
    public final int variant;
    public final C4Diagram c4Diagram;

    public DiagramElementBuilder(C4Diagram c4Diagram, int i) {
        this.variant = i;
        this.c4Diagram = c4Diagram;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                DeploymentDiagram diagram = (DeploymentDiagram) obj;
                LayoutResult layout = (LayoutResult) obj2;
                diagram.getClass();
                layout.getClass();
                // The layout is not consulted; only the configured background colour is used.
                return new CanvasBackground(this.c4Diagram.settings.background);
            }
            case 1: {
                DeploymentNode node = (DeploymentNode) obj;
                Bounds payload = (Bounds) obj2;
                node.getClass();
                payload.getClass();
                float f = payload.size.width;
                float f2 = payload.size.height;
                // Looks up a link for this node by its alias in the diagram state map; null when
                // the alias has no entry.
                String str = (String) MapUtils.lookup(node.alias, MapUtil.asMapView(this.c4Diagram.state.ELEMENT_OFFSETS));
                DiagramSettings diagramSettings = this.c4Diagram.settings;
                ArrayList arrayList = new ArrayList();
                ElementDecoration decoration = node.decoration;
                Map hashMap = node.properties;
                ColorValue colorValue = decoration.fillColor;
                ColorValue colorValue2 = decoration.strokeColor;
                ColorValue colorValue3 = decoration.textColor;
                Float f3 = decoration.strokeWidth;
                ElementKind elementKind = node.kind;
                // Decoration colours override the diagram defaults one by one, so a node with only
                // a fill colour keeps the default stroke and secondary text colours.
                int argb2 = colorValue != null ? colorValue.argb : diagramSettings.elementFill;
                int argb3 = colorValue2 != null ? colorValue2.argb : diagramSettings.elementStroke;
                int argb4 = colorValue3 != null ? colorValue3.argb : diagramSettings.secondaryText;
                // Each kind adds a fill command followed by an outline command, with a corner
                // radius per kind: 16 for component and round, 10 for actor and database, 8 for
                // queue and 12 otherwise.
                if (elementKind instanceof ComponentShapeType) {
                    arrayList.add(new FillRectCommand(payload, argb2, 16.0f, 4));
                    arrayList.add(new LineElement(payload, new StrokeStyle(1.4f, null, 14), argb3, 16.0f, 5));
                } else if (elementKind instanceof RoundShapeType) {
                    arrayList.add(new FillRectCommand(payload, argb2, 16.0f, 4));
                    arrayList.add(new LineElement(payload, new StrokeStyle(1.4f, null, 14), argb3, 16.0f, 5));
                } else if (elementKind instanceof ActorKind) {
                    arrayList.add(new FillRectCommand(payload, argb2, 10.0f, 4));
                    arrayList.add(new LineElement(payload, new StrokeStyle(1.4f, null, 14), argb3, 10.0f, 5));
                    // Actors also get an outlined strip 18px high across the full width of the top
                    // of the box.
                    Size3 size32 = new Size3(f, 18.0f);
                    Point2 point2 = payload.origin;
                    arrayList.add(new LineElement(new Bounds(point2, size32), new StrokeStyle(1.0f, null, 14), argb3, 9.0f, 6));
                } else if (elementKind instanceof ContainerShapeType) {
                    // The container outline is a hexagon with its left and right points at
                    // mid-height and its top and bottom edges inset by 18% of the smaller side;
                    // for a 200x100 box m is 18, so the top edge runs from x+18 to right-18.
                    float m = Math.min(f, f2) * 0.18f;
                    float x = payload.origin.x;
                    float y = payload.origin.y;
                    List listOf = CollectionUtils.listOfArray(new PathSegment[]{new MoveTo(new Point2(x + m, y)), new LineTo(new Point2(payload.right() - m, y)), new LineTo(new Point2(payload.right(), f2 / 2.0f + y)), new LineTo(new Point2(payload.right() - m, payload.bottom())), new LineTo(new Point2(x + m, payload.bottom())), new LineTo(new Point2(x, f2 / 2.0f + y)), EmptySegment.INSTANCE});
                    PathShape pathShape = new PathShape(listOf);
                    arrayList.add(new CircleShape(pathShape, argb2, 4));
                    arrayList.add(new ArrowPathShape(pathShape, new StrokeStyle(1.4f, null, 14), argb3, 5));
                } else if (elementKind instanceof DbShapeType) {
                    arrayList.add(new FillRectCommand(payload, argb2, 10.0f, 4));
                    arrayList.add(new LineElement(payload, new StrokeStyle(1.4f, null, 14), argb3, 10.0f, 5));
                    // Database nodes get a small 20x18 outlined box near the top right, spanning
                    // right-30 to right-10 and top+12 to top+30.
                    float left = payload.right() - 30.0f;
                    float top = payload.origin.y + 12.0f;
                    float right = payload.right() - 10.0f;
                    float bottom = payload.origin.y + 30.0f;
                    arrayList.add(new LineElement(new Bounds(new Point2(left, top), new Size3(right - left, bottom - top)), new StrokeStyle(1.0f, null, 14), argb3, 3.0f, 6));
                } else if (elementKind instanceof QueueKind) {
                    arrayList.add(new FillRectCommand(payload, argb2, 8.0f, 4));
                    arrayList.add(new LineElement(payload, new StrokeStyle(1.4f, null, 14), argb3, 8.0f, 5));
                    // Queue nodes get a tab from x+10 to x+72 that starts 8px above the box and
                    // reaches 12px into it, giving a 62x20 rectangle that is filled and outlined
                    // like the body.
                    float left = payload.origin.x + 10.0f;
                    float top = payload.origin.y - 8.0f;
                    Bounds bounds2 = new Bounds(new Point2(left, top), new Size3(payload.origin.x + 72.0f - left, payload.origin.y + 12.0f - top));
                    arrayList.add(new FillRectCommand(bounds2, argb2, 5.0f, 4));
                    arrayList.add(new LineElement(bounds2, new StrokeStyle(1.2f, null, 14), argb3, 5.0f, 5));
                } else if (elementKind instanceof OctagonShapeType) {
                    // Only the shape string octagon gets the cut-corner path, with corners cut by
                    // 18% of the smaller side; other shapes of this kind fall back to a 12px
                    // rounded box that honours the decoration's stroke width.
                    if (CoroutineUtils.isEqual(((OctagonShapeType) elementKind).shape, "octagon")) {
                        float m = Math.min(f, f2) * 0.18f;
                        Point2 point22 = payload.origin;
                        List listOf = CollectionUtils.listOfArray(new PathSegment[]{new MoveTo(new Point2(point22.x + m, point22.y)), new LineTo(new Point2(payload.right() - m, point22.y)), new LineTo(new Point2(payload.right(), point22.y + m)), new LineTo(new Point2(payload.right(), payload.bottom() - m)), new LineTo(new Point2(payload.right() - m, payload.bottom())), new LineTo(new Point2(point22.x + m, payload.bottom())), new LineTo(new Point2(point22.x, payload.bottom() - m)), new LineTo(new Point2(point22.x, point22.y + m)), EmptySegment.INSTANCE});
                        PathShape pathShape2 = new PathShape(listOf);
                        arrayList.add(new CircleShape(pathShape2, argb2, 4));
                        arrayList.add(new ArrowPathShape(pathShape2, new StrokeStyle(1.4f, null, 14), argb3, 5));
                    } else {
                        arrayList.add(new FillRectCommand(payload, argb2, 12.0f, 4));
                        arrayList.add(new LineElement(payload, new StrokeStyle(f3 != null ? f3.floatValue() : 1.4f, null, 14), argb3, 12.0f, 5));
                    }
                } else {
                    // Any other kind, like the octagon fallback, uses a 12px rounded box and the
                    // decoration stroke width, defaulting to 1.4.
                    arrayList.add(new FillRectCommand(payload, argb2, 12.0f, 4));
                    arrayList.add(new LineElement(payload, new StrokeStyle(f3 != null ? f3.floatValue() : 1.4f, null, 14), argb3, 12.0f, 5));
                }
                // Without a mapped link for the alias, the element's own plantuml.c4.link property is used.
                link:
                {
                    // The block is left early only when both the mapped link and the property are
                    // null or blank; otherwise the marker and a link label are added.
                    if (str == null || StringUtils.isBlankText(str)) {
                        String str2 = (String) hashMap.get("plantuml.c4.link");
                        if (str2 == null || StringUtils.isBlankText(str2)) {
                            break link;
                        }
                    }
                    this.c4Diagram.addMarker(payload, argb3, arrayList);
                    // The property is used only when the mapped link is null, so a mapped link
                    // that is blank while the property is set still labels the element with the
                    // blank mapped text.
                    if (str == null) {
                        str = (String) hashMap.get("plantuml.c4.link");
                        if (str == null) {
                            str = "";
                        }
                    }
                    arrayList.add(new LabelShape(str, payload, 10));
                }
                // The first line of the description, or of the alias when the description text is
                // blank, becomes the heading, and the remaining lines are joined with newlines
                // beneath it.
                String textOf = C4Diagram.textOf(node.description);
                List lines = StringUtils.splitLines(StringUtils.isBlankText(textOf) ? node.alias : textOf);
                String str3 = (String) CollectionKt.firstElement(lines);
                // An empty line list yields an empty heading.
                if (str3 == null) {
                    str3 = "";
                }
                String rest = CollectionKt.join((Iterable) CollectionKt.skip((Iterable) lines, 1), "\n", null, null, null, 62);
                // Both text blocks start 14px in from the left and wrap to the box width minus 28,
                // leaving 14px on each side; the heading sits 10px below the top edge and the
                // remaining text 30px below it.
                arrayList.add(new TextShape(str3, new Point2(payload.origin.x + 14.0f, payload.origin.y + 10.0f), this.c4Diagram.descFont, argb3, Float.valueOf(f - 28.0f), null, VerticalAlignment.Top, 6, 288));
                arrayList.add(new TextShape(rest, new Point2(payload.origin.x + 14.0f, payload.origin.y + 30.0f), this.c4Diagram.titleFont, argb4, Float.valueOf(f - 28.0f), null, VerticalAlignment.Top, 6, 288));
                return arrayList;
            }
            case 2: {
                ClusterNode cluster = (ClusterNode) obj;
                Bounds bounds3 = (Bounds) obj2;
                cluster.getClass();
                bounds3.getClass();
                // Clusters use the same alias map as nodes for links but have no property
                // fallback.
                Map links = MapUtil.asMapView(this.c4Diagram.state.ELEMENT_OFFSETS);
                DiagramSettings diagramSettings2 = this.c4Diagram.settings;
                ArrayList arrayList2 = new ArrayList();
                ClusterDefaults clusterDefaults = cluster.defaults;
                ColorValue colorValue4 = clusterDefaults.stroke;
                int argb5 = colorValue4 != null ? colorValue4.argb : diagramSettings2.line;
                ColorValue colorValue5 = clusterDefaults.fill;
                arrayList2.add(new FillRectCommand(bounds3, colorValue5 != null ? colorValue5.argb : diagramSettings2.fill, 14.0f, 0));
                Float f4 = clusterDefaults.strokeWidth;
                float floatValue = f4 != null ? f4.floatValue() : 1.4f;
                // The frame is dashed with 8-on, 5-off segments and uses the cluster's stroke
                // width or 1.4.
                arrayList2.add(new LineElement(bounds3, new StrokeStyle(floatValue, CollectionUtils.listOfArray(new Float[]{Float.valueOf(8.0f), Float.valueOf(5.0f)}), 12), argb5, 14.0f, 1));
                float left = bounds3.origin.x + 10.0f;
                float top = bounds3.origin.y + 10.0f;
                // The header starts 10px inside the cluster, is 32px high and at most 180px wide,
                // ending earlier if right-10 comes first; for a 100px-wide cluster the end is
                // x+90, so the header is 80px wide.
                float min = Math.min(bounds3.right() - 10.0f, bounds3.origin.x + 190.0f);
                float headerWidth = min - left;
                Bounds header = new Bounds(new Point2(left, top), new Size3(headerWidth, (bounds3.origin.y + 42.0f) - top));
                arrayList2.add(new FillRectCommand(header, diagramSettings2.accent, 10.0f, 2));
                arrayList2.add(new LineElement(header, new StrokeStyle(1.0f, null, 14), argb5, 10.0f, 3));
                // The cluster label sits 10px inside the header and wraps to the header width
                // minus 20.
                arrayList2.add(new TextShape(C4Diagram.labelTextOf(cluster), new Point2(left + 10.0f, top + 10.0f), this.c4Diagram.nameFont, diagramSettings2.text, Float.valueOf(headerWidth - 20.0f), null, VerticalAlignment.Top, 4, 288));
                String str4 = (String) MapUtils.lookup(cluster.alias, links);
                // The link label and marker are added only when the cluster alias has a link.
                if (str4 != null) {
                    arrayList2.add(new LabelShape(str4, bounds3, 9));
                    this.c4Diagram.addMarker(bounds3, argb5, arrayList2);
                }
                return arrayList2;
            }
            case 3: {
                DeploymentDiagram diagram = (DeploymentDiagram) obj;
                LayoutResult layout = (LayoutResult) obj2;
                diagram.getClass();
                layout.getClass();
                Map map = layout.nodeBounds;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (ClusterNode clusterNode : (List<ClusterNode>) diagram.clusters) {
                    // layoutNode fills linkedHashMap from the node bounds, and its values are then
                    // used as the cluster boxes.
                    this.c4Diagram.layoutNode(clusterNode, map, linkedHashMap);
                }
                Collection values = linkedHashMap.values();
                values.getClass();
                // Label placement receives the node boxes and the inset cluster boxes.
                List insetBoxes = C4Diagram.insetBoxes(values);
                LinkedHashMap placeLabels = this.c4Diagram.placeLabels(diagram, layout.labelPositions, map.values(), (ArrayList) insetBoxes);
                Collection values2 = map.values();
                Collection values3 = linkedHashMap.values();
                values3.getClass();
                // The extent is taken over node boxes, cluster boxes and placed label boxes
                // together.
                List allBounds = CollectionKt.concatenate(CollectionKt.concatenate(values2, (Iterable) values3), (Iterable) placeLabels.values());
                // The canvas covers every node, cluster and label, starts no later than the origin and keeps a 24px margin.
                Bounds bounds;
                // With nothing to measure, a default 420x260 canvas at the origin is used.
                if (allBounds.isEmpty()) {
                    Point2 origin = new Point2(0.0f, 0.0f);
                    bounds = new Bounds(origin, new Size3(420.0f, 260.0f));
                } else {
                    Iterator it = allBounds.iterator();
                    if (!it.hasNext()) {
                        Assertions2.throwEmpty();
                        return null;
                    }
                    float minX = ((Bounds) it.next()).origin.x;
                    while (it.hasNext()) {
                        minX = Math.min(minX, ((Bounds) it.next()).origin.x);
                    }
                    // Clamping the minimum to 0 keeps the canvas origin at or before zero even
                    // when all content starts further right.
                    if (minX > 0.0f) {
                        minX = 0.0f;
                    }
                    Iterator it2 = allBounds.iterator();
                    if (!it2.hasNext()) {
                        Assertions2.throwEmpty();
                        return null;
                    }
                    float minY = ((Bounds) it2.next()).origin.y;
                    while (it2.hasNext()) {
                        minY = Math.min(minY, ((Bounds) it2.next()).origin.y);
                    }
                    if (minY > 0.0f) {
                        minY = 0.0f;
                    }
                    Iterator it3 = allBounds.iterator();
                    if (!it3.hasNext()) {
                        Assertions2.throwEmpty();
                        return null;
                    }
                    float right = ((Bounds) it3.next()).right();
                    while (it3.hasNext()) {
                        right = Math.max(right, ((Bounds) it3.next()).right());
                    }
                    Iterator it4 = allBounds.iterator();
                    if (!it4.hasNext()) {
                        Assertions2.throwEmpty();
                        return null;
                    }
                    float bottom = ((Bounds) it4.next()).bottom();
                    while (it4.hasNext()) {
                        bottom = Math.max(bottom, ((Bounds) it4.next()).bottom());
                    }
                    Point2 origin = new Point2(minX, minY);
                    // The margin is added only on the right and bottom; content spanning x from 30
                    // to 400 gives origin 0 and width 424.
                    bounds = new Bounds(origin, new Size3(right + 24.0f - minX, (bottom + 24.0f) - minY));
                }
                // Returns a copy of the layout that carries the cluster boxes and the computed
                // canvas bounds.
                return LayoutResult.copy(layout, null, null, null, linkedHashMap, bounds, 0L, 103);
            }
            default: {
                DeploymentDiagram diagram = (DeploymentDiagram) obj;
                LayoutResult layout = (LayoutResult) obj2;
                diagram.getClass();
                layout.getClass();
                // Any variant outside 0 to 3 renders the whole diagram with the computed layout.
                return this.c4Diagram.renderer.render(diagram, layout);
            }
        }
    }
}
