/*
 * Turns a C4 deployment diagram into colors, draw commands and layout bounds, picking one job per
 * instance through the kind fixed at construction. Kind 0 yields the background color. Kind 1
 * draws one element and kind 2 draws one boundary. Kind 3 draws the legend. Kind 4 merges node and
 * group bounds into the diagram bounds, and any other kind hands off to the controller's layout
 * engine. Every branch reads colors, metrics, text styles, per-id extra labels and measuring
 * helpers from the shared controller context. Kinds 3 and 4 both size the legend with measureRows
 * over the items from collectElements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class C4Renderer implements ComposableFunction {
   /**
    * Selects the branch of render: values 0 to 4 have their own case and any other value goes to
    * the default delegate.
    */
   public final int kind;
   /**
    * Shared source of the color scheme, layout metrics, text styles, stream assembler and helpers
    * such as measureRows and layoutGroup.
    */
   public final MermaidDiagramController context;

   public C4Renderer(MermaidDiagramController context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object render(Object first, Object second) {
      // Each case casts both arguments to the types that case expects, so a mismatched pair throws
      // ClassCastException.
      switch(this.kind) {
      case 0: {
         // background color of the diagram
         DeploymentDiagram diagram = (DeploymentDiagram)first;
         DiagramResult current = (DiagramResult)second;
         // The getClass calls act as null checks: a null argument throws NullPointerException
         // before any work is done.
         diagram.getClass();
         current.getClass();
         // Only the configured background color is returned; the diagram and result are read just
         // for the null checks.
         return new ColorFormat(this.context.layoutMetrics.backgroundColor);
      }
      case 1: {
         // draw commands for a single C4 element
         DeploymentNode node = (DeploymentNode)first;
         Bounds bounds = (Bounds)second;
         node.getClass();
         bounds.getClass();
         Size3 size = bounds.size;
         Point2 origin = bounds.origin;
         // Per-element extra labels keyed by node id, read at the end of this case to add an
         // optional label shape.
         Map extraLabels = MapUtil.copy(this.context.streamAssembler.elementProperties);
         List commands = new ArrayList<>();
         ColorScheme scheme = this.context.colorScheme;
         Map properties = node.properties;
         ElementDecoration decoration = node.decoration;
         String c4Kind = (String)properties.get("mermaid.c4.kind");
         // A missing kind becomes the empty string, so the prefix tests below see no null and such
         // an element falls through to the system color.
         if (c4Kind == null) {
            c4Kind = "";
         }

         int baseColor;
         // Prefixes are tried in order Person, Db, Queue, Component, else System; for example
         // "Person_Ext" takes the person color, while "SystemDb" matches no earlier prefix and
         // takes the system color.
         if (StringUtils2.startsWith(c4Kind, "Person", false)) {
            baseColor = scheme.personColor;
         } else if (StringUtils.startsWith(c4Kind, "Db", false)) {
            baseColor = scheme.databaseColor;
         } else if (StringUtils.startsWith(c4Kind, "Queue", false)) {
            // Queue elements use a fixed color value rather than a scheme field.
            baseColor = -1854655;
         } else if (StringUtils2.startsWith(c4Kind, "Component", false)) {
            baseColor = scheme.componentColor;
         } else {
            baseColor = scheme.systemColor;
         }

         // The fill is a light tint of the base color, and the contrast text color is computed
         // from that tint before any custom fill replaces it, so a custom fill alone does not
         // change the text color.
         int fillColor = WindowInsetsBase.blend(0.12F, baseColor);
         int textColor = this.context.contrastTextColor(fillColor);
         ColorValue customFill = decoration.fillColor;
         if (customFill != null) {
            fillColor = customFill.value;
         }

         ColorValue customStroke = decoration.strokeColor;
         // Without a custom stroke, the outline uses the untinted base color.
         int strokeColor = customStroke != null ? customStroke.value : baseColor;
         ColorValue customText = decoration.textColor;
         if (customText != null) {
            textColor = customText.value;
         }

         // Only the exact string "true" marks an element as external.
         boolean external = CoroutineUtils.areEqual(properties.get("mermaid.c4.external"), "true");
         // Stroke width defaults to 1.5 when the decoration sets none.
         Float strokeWidth = decoration.strokeWidth;
         // external elements get a dashed outline
         StrokeStyle stroke = new StrokeStyle(strokeWidth != null ? strokeWidth.floatValue() : 1.5F, external ? CollectionUtils.listOf(new Float[]{6.0F, 4.0F}) : null, 12);
         ElementKind shape = node.kind;
         if (shape instanceof ActorKind) {
            // rounded box with an arc along the top and the bottom edge
            commands.add(new FillRectCommand(bounds, fillColor, 12.0F, 6));
            commands.add(new LineElement(bounds, stroke, strokeColor, 12.0F, 7));
            // For bounds at (0,0) sized 200x100, the upper curve runs from (12,10) through
            // controls (32,0) and (168,0) to (188,10), and the lower one mirrors it between y 90
            // and the bottom.
            float top = origin.y;
            float left = origin.x;
            float upperY = top + 10.0F;
            float lowerY = bounds.bottom() - 10.0F;
            float startX = left + 12.0F;
            float controlX = left + 32.0F;
            List upper = CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(startX, upperY)), new CurveTo(new Point2(controlX, top), new Point2(bounds.right() - 32.0F, top), new Point2(bounds.right() - 12.0F, upperY))});
            commands.add(new ArrowPathShape(new PathShape(upper), new StrokeStyle(1.0F, (List)null, 14), strokeColor, 8));
            List lower = CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(startX, lowerY)), new CurveTo(new Point2(controlX, bounds.bottom()), new Point2(bounds.right() - 32.0F, bounds.bottom()), new Point2(bounds.right() - 12.0F, lowerY))});
            commands.add(new ArrowPathShape(new PathShape(lower), new StrokeStyle(1.0F, (List)null, 14), strokeColor, 8));
         } else if (shape instanceof ContainerShapeType) {
            // hexagon outline
            float inset = size.width * 0.12F;
            float left = origin.x;
            float top = origin.y;
            float insetLeft = left + inset;
            PathShape path = new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(insetLeft, top)), new LineTo(new Point2(bounds.right() - inset, top)), new LineTo(new Point2(bounds.right(), MathUtils.centerOffsetY(bounds, top, 2.0F))), new LineTo(new Point2(bounds.right() - inset, bounds.bottom())), new LineTo(new Point2(insetLeft, bounds.bottom())), new LineTo(new Point2(left, MathUtils.centerOffsetY(bounds, top, 2.0F))), EmptySegment.INSTANCE}));
            commands.add(new CircleShape(path, fillColor, 6));
            commands.add(new ArrowPathShape(path, stroke, strokeColor, 7));
         } else if (shape instanceof DbShapeType) {
            // rounded box with two small boxes in the top-left corner
            commands.add(new FillRectCommand(bounds, fillColor, 10.0F, 6));
            commands.add(new LineElement(bounds, stroke, strokeColor, 10.0F, 7));
            float left = origin.x;
            float top = origin.y;
            // Both small boxes are 10x10 at x+8: the first at y+12 (18-8 by 22-12), the second at
            // y+28 (38-28).
            float firstX = left + 8.0F;
            float firstY = top + 12.0F;
            Bounds firstBox = new Bounds(new Point2(firstX, firstY), new Size3(left + 18.0F - firstX, top + 22.0F - firstY));
            float secondLeft = origin.x;
            float secondX = 8.0F + secondLeft;
            float secondY = top + 28.0F;
            Bounds secondBox = new Bounds(new Point2(secondX, secondY), new Size3(secondLeft + 18.0F - secondX, top + 38.0F - secondY));
            // The small boxes use the emphasis fill with a 1-wide plain stroke.
            commands.add(new FillRectCommand(firstBox, this.context.layoutMetrics.emphasisFill, 2.0F, 8));
            commands.add(new LineElement(firstBox, new StrokeStyle(1.0F, (List)null, 14), strokeColor, 2.0F, 9));
            commands.add(new FillRectCommand(secondBox, this.context.layoutMetrics.emphasisFill, 2.0F, 8));
            commands.add(new LineElement(secondBox, new StrokeStyle(1.0F, (List)null, 14), strokeColor, 2.0F, 9));
         } else if (shape instanceof OctagonShapeType) {
            // Only the name "octagon" gets the eight-sided path; any other name of this shape type
            // falls back to a rounded box of radius 12.
            if (CoroutineUtils.areEqual(((OctagonShapeType)shape).name, "octagon")) {
               // The insets are 16% of the width and 18% of the height, so a 200x100 box cuts 32
               // by 18 from each corner.
               float insetX = size.width * 0.16F;
               float insetY = size.height * 0.18F;
               float left = origin.x;
               float top = origin.y;
               float insetLeft = left + insetX;
               float insetTop = top + insetY;
               PathShape path = new PathShape(CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(insetLeft, top)), new LineTo(new Point2(bounds.right() - insetX, top)), new LineTo(new Point2(bounds.right(), insetTop)), new LineTo(new Point2(bounds.right(), bounds.bottom() - insetY)), new LineTo(new Point2(bounds.right() - insetX, bounds.bottom())), new LineTo(new Point2(insetLeft, bounds.bottom())), new LineTo(new Point2(left, bounds.bottom() - insetY)), new LineTo(new Point2(left, insetTop)), EmptySegment.INSTANCE}));
               commands.add(new CircleShape(path, fillColor, 6));
               commands.add(new ArrowPathShape(path, stroke, strokeColor, 7));
            } else {
               commands.add(new FillRectCommand(bounds, fillColor, 12.0F, 6));
               commands.add(new LineElement(bounds, stroke, strokeColor, 12.0F, 7));
            }
         } else {
            float radius;
            if (shape instanceof RoundShapeType) {
               // A round shape uses half the smaller side as its corner radius, so a 200x60 box
               // gets radius 30 and ends as a pill; all other shapes use 12.
               radius = Math.min(size.width, size.height) / 2.0F;
            } else {
               radius = 12.0F;
            }

            commands.add(new FillRectCommand(bounds, fillColor, radius, 6));
            commands.add(new LineElement(bounds, stroke, strokeColor, radius, 7));
         }

         String label = MermaidDiagramController.labelOf(node);
         float centerX = MathUtils.centerOffsetX(bounds, origin.x, 2.0F);
         float centerY = MathUtils.centerOffsetY(bounds, origin.y, 2.0F);
         // The label is centered in the box, with its width limited to the box width minus 16,
         // which leaves 8 on each side.
         commands.add(new TextShape(label, new Point2(centerX, centerY), this.context.titleStyle, textColor, size.width - 16.0F, HAlign.Center, VerticalAlignment.Middle, 8, 256));
         // The extra label is added only when the copied map has an entry for this node id.
         String extraLabel = (String)FormatTemplates.lookup(node.id, extraLabels);
         if (extraLabel != null) {
            commands.add(new LabelShape(extraLabel, bounds, 9));
         }

         return commands;
      }
      case 2: {
         // draw commands for a boundary
         ClusterNode cluster = (ClusterNode)first;
         Bounds bounds = (Bounds)second;
         cluster.getClass();
         bounds.getClass();
         Map extraLabels = MapUtil.copy(this.context.streamAssembler.boundaryProperties);
         List commands = new ArrayList<>();
         // Only the type part of this split picks the base color; the header text comes from the
         // second split below.
         Pair typeAndText = MermaidDiagramController.splitTypeAndText(cluster);
         ClusterDefaults style = cluster.style;
         String boundaryType = (String)typeAndText.first;
         ColorScheme scheme = this.context.colorScheme;
         int baseColor;
         // Enterprise maps to the person color; a Deployment prefix or exactly Node, Node_L or
         // Node_R maps to the deployment color; then Container, System, else the boundary color.
         // For example "Container_Boundary" gets the component color, while "Node_X" matches none
         // of these and gets the boundary color.
         if (StringUtils.startsWith(boundaryType, "Enterprise", true)) {
            baseColor = scheme.personColor;
         } else if (!StringUtils.startsWith(boundaryType, "Deployment", true) && !boundaryType.equals("Node") && !boundaryType.equals("Node_L") && !boundaryType.equals("Node_R")) {
            if (StringUtils.startsWith(boundaryType, "Container", true)) {
               baseColor = scheme.componentColor;
            } else if (StringUtils.startsWith(boundaryType, "System", true)) {
               baseColor = scheme.systemColor;
            } else {
               baseColor = scheme.boundaryColor;
            }
         } else {
            baseColor = scheme.deploymentColor;
         }

         int tintColor = WindowInsetsBase.blend(0.1F, baseColor);
         this.context.contrastTextColor(tintColor);
         ColorValue customFill = style.fillColor;
         // The fill is a 10% tint of the base color unless the cluster style sets its own.
         int fillColor = customFill != null ? customFill.value : tintColor;
         ColorValue customStroke = style.strokeColor;
         int strokeColor = customStroke != null ? customStroke.value : baseColor;
         Float strokeWidth = style.strokeWidth;
         // Boundaries are always dashed 7 on 5, whether or not they are external.
         StrokeStyle stroke = new StrokeStyle(strokeWidth != null ? strokeWidth.floatValue() : 1.5F, CollectionUtils.listOf(new Float[]{7.0F, 5.0F}), 12);
         Point2 origin = bounds.origin;
         commands.add(new FillRectCommand(bounds, fillColor, 12.0F, 1));
         commands.add(new LineElement(bounds, stroke, strokeColor, 12.0F, 2));
         Pair header = MermaidDiagramController.splitTypeAndText(cluster);
         String typeName = (String)header.first;
         String title = (String)header.second;
         float left = origin.x;
         float top = origin.y;
         float headerX = left + 10.0F;
         float headerY = top + 10.0F;
         // The header ends 10 before the right edge or 176 from the left, whichever is smaller: a
         // 300-wide boundary gives a header 166 wide, a 120-wide one gives 100. Its height is 44
         // minus 10, so 34.
         float headerRight = Math.min(bounds.right() - 10.0F, origin.x + 176.0F);
         float headerWidth = headerRight - headerX;
         // header box in the top-left corner holding title and type
         Bounds headerBox = new Bounds(new Point2(headerX, headerY), new Size3(headerWidth, top + 44.0F - headerY));
         commands.add(new FillRectCommand(headerBox, this.context.layoutMetrics.emphasisFill, 10.0F, 3));
         commands.add(new LineElement(headerBox, new StrokeStyle(1.0F, (List)null, 14), strokeColor, 10.0F, 4));
         float textX = headerX + 10.0F;
         // Text is inset 10 on each side of the header and drawn in the stroke color, title 13
         // below the header top and type name 28 below it.
         float textWidth = headerWidth - 20.0F;
         commands.add(new TextShape(title, new Point2(textX, 13.0F + headerY), this.context.labelStyle, strokeColor, textWidth, HAlign.Start, VerticalAlignment.Top, 5, 256));
         commands.add(new TextShape(typeName, new Point2(textX, headerY + 28.0F), this.context.edgeLabelStyle, strokeColor, textWidth, HAlign.Start, VerticalAlignment.Top, 5, 256));
         String extraLabel = (String)FormatTemplates.lookup(cluster.id, extraLabels);
         if (extraLabel != null) {
            commands.add(new LabelShape(extraLabel, bounds, 6));
         }

         return commands;
      }
      case 3: {
         // legend group
         DeploymentDiagram diagram = (DeploymentDiagram)first;
         DiagramResult current = (DiagramResult)second;
         diagram.getClass();
         current.getClass();
         ArrayList items = this.context.streamAssembler.collectElements();
         List legend;
         // With no legend items the result is the empty list and no group is built.
         if (items.isEmpty()) {
            legend = EmptyItems.INSTANCE;
         } else {
            String groupKey = StringFormat.join("mermaid", "c4", "legend");
            List commands = new ArrayList<>();
            // measureRows places and sizes the legend box relative to the current result's bounds.
            Bounds box = this.context.measureRows(current.bounds, items);
            commands.add(new FillRectCommand(box, this.context.layoutMetrics.emphasisFill, 10.0F, 20));
            commands.add(new LineElement(box, new StrokeStyle(1.0F, (List)null, 14), this.context.layoutMetrics.legendFill, 10.0F, 21));
            Point2 origin = box.origin;
            float top = origin.y;
            commands.add(new TextShape("Legend", new Point2(origin.x + 12.0F, top + 12.0F), this.context.labelStyle, this.context.layoutMetrics.legendTextColor, box.size.width - 24.0F, HAlign.Start, VerticalAlignment.Top, 22, 256));
            // Rows start 42 below the box top, under the "Legend" title at +12, and step by 24, so
            // row i sits at top+42+24i.
            float rowY = top + 42.0F;
            int count = items.size();
            int index = 0;
            while (index < count) {
               LegendItem item = (LegendItem)items.get(index);
               index++;
               float rowLeft = origin.x;
               float swatchX = rowLeft + 12.0F;
               // Each swatch is 32 wide (44-12) and 18 high, 12 in from the box's left edge.
               Bounds swatch = new Bounds(new Point2(swatchX, rowY), new Size3(rowLeft + 44.0F - swatchX, rowY + 18.0F - rowY));
               ColorValue itemStroke = item.strokeColor;
               // Items of kind "relationship" show as a 2-wide line across the swatch middle in
               // the item stroke or the relationship color; any other kind shows as a filled box
               // with radius 4.
               if (item.kind.equals("relationship")) {
                  // relationships are shown as a horizontal line
                  float lineY = MathUtils.centerOffsetY(swatch, rowY, 2.0F);
                  List segments = CollectionUtils.listOf(new PathSegment[]{new MoveTo(new Point2(swatchX, lineY)), new LineTo(new Point2(swatch.right(), lineY))});
                  commands.add(new ArrowPathShape(new PathShape(segments), new StrokeStyle(2.0F, (List)null, 14), itemStroke != null ? itemStroke.value : this.context.layoutMetrics.relationshipColor, 22));
               } else {
                  ColorValue itemFill = item.fillColor;
                  commands.add(new FillRectCommand(swatch, itemFill != null ? itemFill.value : this.context.layoutMetrics.defaultFill, 4.0F, 22));
                  commands.add(new LineElement(swatch, new StrokeStyle(1.0F, (List)null, 14), itemStroke != null ? itemStroke.value : this.context.layoutMetrics.defaultStroke, 4.0F, 23));
               }

               ColorValue itemText = item.textColor;
               // Item text starts 10 right of the swatch at rowY+9, the swatch middle, and may use
               // the width up to 22 short of the box's right edge.
               commands.add(new TextShape(item.label, new Point2(swatch.right() + 10.0F, 9.0F + rowY), this.context.legendFont, itemText != null ? itemText.value : this.context.layoutMetrics.legendTextColor, box.right() - swatch.right() - 22.0F, HAlign.Start, VerticalAlignment.Middle, 24, 256));
               rowY += 24.0F;
            }

            legend = CollectionUtils.singletonList(new GroupShape(groupKey, commands));
         }

         return legend;
      }
      case 4: {
         // lay out boundaries and compute the overall diagram bounds
         DeploymentDiagram diagram = (DeploymentDiagram)first;
         DiagramResult current = (DiagramResult)second;
         diagram.getClass();
         current.getClass();
         Map nodeBounds = current.nodeBounds;
         // layoutGroup fills this map for each cluster in the diagram's order, reading the node
         // bounds; the linked map keeps that insertion order.
         LinkedHashMap groupBounds = new LinkedHashMap<>();
         for (ClusterNode cluster : (List<ClusterNode>)diagram.clusters) {
            this.context.layoutGroup(cluster, nodeBounds, groupBounds);
         }

         Collection nodeValues = nodeBounds.values();
         Collection groupValues = groupBounds.values();
         ArrayList allBounds = CollectionHelpers.concat(nodeValues, (Iterable)groupValues);
         ArrayList legendItems = this.context.streamAssembler.collectElements();
         float minY = 0.0F;
         Bounds diagramBounds;
         if (allBounds.isEmpty()) {
            // With no node or group bounds, the diagram falls back to 400x240 at the origin.
            diagramBounds = new Bounds(new Point2(0.0F, 0.0F), new Size3(400.0F, 240.0F));
         } else {
            Iterator iterator = allBounds.iterator();
            if (!iterator.hasNext()) {
               Assertions2.fail();
               return null;
            }

            // Four passes over the combined bounds find the least x, least y, greatest right and
            // greatest bottom.
            float minX = ((Bounds)iterator.next()).origin.x;
            while (iterator.hasNext()) {
               minX = Math.min(minX, ((Bounds)iterator.next()).origin.x);
            }

            // The left edge never lies right of 0, so nodes starting at x 40 still give minX 0.
            if (minX > 0.0F) {
               minX = 0.0F;
            }

            iterator = allBounds.iterator();
            if (!iterator.hasNext()) {
               Assertions2.fail();
               return null;
            }

            float lowestY = ((Bounds)iterator.next()).origin.y;
            while (iterator.hasNext()) {
               lowestY = Math.min(lowestY, ((Bounds)iterator.next()).origin.y);
            }

            // minY keeps its start value 0 unless the lowest y is 0 or negative; a lowest y of -15
            // gives minY -15.
            if (!(lowestY > 0.0F)) {
               minY = lowestY;
            }

            iterator = allBounds.iterator();
            if (!iterator.hasNext()) {
               Assertions2.fail();
               return null;
            }

            float maxRight = ((Bounds)iterator.next()).right();
            while (iterator.hasNext()) {
               maxRight = Math.max(maxRight, ((Bounds)iterator.next()).right());
            }

            iterator = allBounds.iterator();
            if (!iterator.hasNext()) {
               Assertions2.fail();
               return null;
            }

            float maxBottom = ((Bounds)iterator.next()).bottom();
            while (iterator.hasNext()) {
               maxBottom = Math.max(maxBottom, ((Bounds)iterator.next()).bottom());
            }

            // A 20 margin is added only on the right and bottom; for example minX 0 and maxRight
            // 300 give a width of 320.
            diagramBounds = new Bounds(new Point2(minX, minY), new Size3(maxRight + 20.0F - minX, maxBottom + 20.0F - minY));
            if (!legendItems.isEmpty()) {
               // grow the bounds so the legend fits as well
               Bounds legendBox = this.context.measureRows(diagramBounds, legendItems);
               Point2 legendOrigin = legendBox.origin;
               float left = Math.min(minX, legendOrigin.x - 12.0F);
               float top = Math.min(minY, legendOrigin.y - 12.0F);
               float right = Math.max(diagramBounds.right(), legendBox.right() + 12.0F);
               float bottom = Math.max(diagramBounds.bottom(), legendBox.bottom() + 12.0F);
               diagramBounds = new Bounds(new Point2(left, top), new Size3(right - left, bottom - top));
            }
         }

         // Returns a copy of the current result carrying the new group bounds and the computed
         // diagram bounds.
         return DiagramResult.copy(current, null, null, null, groupBounds, diagramBounds, 0L, 103);
      }
      default: {
         DeploymentDiagram diagram = (DeploymentDiagram)first;
         DiagramResult current = (DiagramResult)second;
         diagram.getClass();
         current.getClass();
         // Every other kind passes both arguments to the layout engine and returns its result
         // unchanged.
         return this.context.layoutEngine.render(diagram, current);
      }
      }
   }
}
