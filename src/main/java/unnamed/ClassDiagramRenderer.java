/*
 * Draws class diagrams. A Pipeline chains the parser's snapshot and diagnostics,
 * prepareRenderMeasurements, ClassDiagramLayout.layout and renderClass, and layoutDiagram runs it.
 * prepareRenderMeasurements stores each class's header and member heights in stateHolder.measures;
 * renderClass reads them back and measures again for any class that is missing. renderClass turns
 * laid-out bounds and edge routes into a list of fill, stroke and text commands for packages,
 * classes, relations and notes, in that order. Colours come from a fixed palette table plus the
 * design system's surface, outline and primary colours, with per-class overrides from the handler
 * given to setHandler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ClassDiagramRenderer implements DiagramSurface {
   public final ComponentFactory textMeasurer;
   /**
    * The pipeline reads its snapshot and diagnostics through method references on this parser.
    */
   public final ClassDiagramParser snapshotSource = new ClassDiagramParser();
   public final ClassDiagramTheme theme;
   public final FontSpec headerFont;
   public final FontSpec memberFont;
   public final FontSpec noteFont;
   public final DiagramStateHolder stateHolder;
   public Map extras;
   public final Pipeline pipeline;

   public ClassDiagramRenderer(ComponentFactory textMeasurer, DiagramTheme designSystem) {
      this.textMeasurer = textMeasurer;
      // Holds the same four values as the "yellow" entry below, and is used when no named palette
      // applies.
      ClassPalette defaultPalette = new ClassPalette(-537, -415707, -2659, -688361);
      ColorScheme scheme = designSystem.colors;
      // "gray" and "grey" carry identical values, so either spelling selects the same palette.
      Map palettes = MapUtil.toMap(new Pair[]{
              new Pair("red", new ClassPalette(-5138, -3790808, -12846, -4776932)),
              new Pair("orange", new ClassPalette(-3104, -1086464, -8014, -1683200)),
              new Pair("yellow", new ClassPalette(-537, -415707, -2659, -688361)),
              new Pair("green", new ClassPalette(-1509911, -13730510, -3610935, -14983648)),
              new Pair("cyan", new ClassPalette(-2033670, -16743537, -5051406, -16752540)),
              new Pair("blue", new ClassPalette(-1838339, -15374912, -4464901, -15906911)),
              new Pair("indigo", new ClassPalette(-1512714, -14142061, -3814679, -15064194)),
              new Pair("purple", new ClassPalette(-793099, -9823334, -1982745, -11922292)),
              new Pair("pink", new ClassPalette(-203540, -5434281, -476208, -7860657)),
              new Pair("gray", new ClassPalette(-1249295, -12232092, -3155748, -14273992)),
              new Pair("grey", new ClassPalette(-1249295, -12232092, -3155748, -14273992))});
      // The tint is derived by blending the surface colour at 0.12; renderClass uses it to fill
      // package frames.
      this.theme = new ClassDiagramTheme(defaultPalette, MathUtils.blend(0.12F, scheme.surface), scheme.surface, scheme.outline, scheme.primary, palettes);
      ClassDiagramLayout layouter = new ClassDiagramLayout(this.textMeasurer);
      this.headerFont = new FontSpec("sans-serif", 13.0F, 12);
      this.memberFont = new FontSpec("sans-serif", 11.0F, 12);
      this.noteFont = new FontSpec("sans-serif", 10.0F, 12);
      this.stateHolder = new DiagramStateHolder(new ByteBudget(26));
      this.extras = ConstantLists.EMPTY_MAP;
      // Stages are passed in pipeline order: snapshot, diagnostics, measuring, layout, then
      // render. Each stage is wrapped as a reference carrying its method name and descriptor.
      this.pipeline = new Pipeline(
              new ActionRef(11, this),
              new DiagramModelFactory(0, this.snapshotSource, ClassDiagramParser.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/ClassIR;", 0, 0, 7),
              new DiagramModelFactory(0, this.snapshotSource, ClassDiagramParser.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 8),
              null,
              new MeasureRef(1, this, ClassDiagramRenderer.class, "prepareRenderMeasurements", "prepareRenderMeasurements(Lcom/hrm/diagram/core/ir/ClassIR;)V", 0, 0, 22),
              new LayoutDispatcher(3, layouter, ClassDiagramLayout.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/ClassIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 3),
              new RenderRef(2, this, ClassDiagramRenderer.class, "renderClass", "renderClass(Lcom/hrm/diagram/core/ir/ClassIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 10),
              new ByteBudget(27),
              new Ticker(11),
              null,
              520
      );
   }

   /**
    * Places a relation-end label on the straight line from from to to, at fraction 0.15 for the
    * start end and 0.85 for the far end. The point is then raised 4 units and the text is anchored
    * by its bottom centre.
    */
   public static TextShape createLabel(Point2 from, Point2 to, String text, FontSpec font, int color, boolean fromSide) {
      float fraction = fromSide ? 0.15F : 0.85F;
      float startX = from.x;
      float x = FormatTemplates.lerp(to.x, startX, fraction, startX);
      float startY = from.y;
      float y = FormatTemplates.lerp(to.y, startY, fraction, startY);
      return new TextShape(text, new Point2(x, y - 4.0F), font, color, null, HAlign.Center, VerticalAlignment.Bottom, 9, 272);
   }

   /**
    * Builds a diamond for composition and aggregation heads: the tip, two side points 5 units off
    * the axis at 10 units back, and a tail at 20 units back. For from (0,0) and to (10,0) the
    * points are (10,0), (0,5), (-10,0) and (0,-5).
    */
   public static PathShape createArrowHead(Point2 from, Point2 to) {
      float dx = to.x - from.x;
      float toY = to.y;
      float dy = toY - from.y;
      float distance = (float) Math.sqrt(dy * dy + dx * dx);
      Float nonZeroDistance = distance;
      // Distances at or below 0.0001 (and NaN) count as coincident points and yield only a move
      // and a close, with no visible shape.
      if (!(distance > 0.0001F)) {
         nonZeroDistance = null;
      }

      ClosePath close = ClosePath.INSTANCE;
      if (nonZeroDistance != null) {
         float length = nonZeroDistance;
         float unitY = dy / length;
         float toX = to.x;
         // arrow head is 10 units long and half as wide on each side
         float backX = dx / length * 10.0F;
         float baseX = toX - backX;
         float backY = unitY * 10.0F;
         float baseY = toY - backY;
         float offsetX = -unitY * 10.0F * 0.5F;
         float offsetY = 0.5F * backX;
         Point2 left = new Point2(baseX + offsetX, baseY + offsetY);
         Point2 right = new Point2(baseX - offsetX, baseY - offsetY);
         Point2 tail = new Point2(toX - backX * 2.0F, toY - backY * 2.0F);
         List segments = ListUtils.listOf(new PathSegment[]{new MoveTo(to), new LineTo(left), new LineTo(tail), new LineTo(right), close});
         return new PathShape(segments);
      }

      List segments = ListUtils.listOf(new PathSegment[]{new MoveTo(to), close});
      return new PathShape(segments);
   }

   /**
    * Returns the two base corners of a triangle head of the given length and half-width length/2.
    * For from (0,0), to (0,10) and length 12 the corners are (-6,-2) and (6,-2). Coincident points
    * return the tip twice.
    */
   public static Pair createSegment(Point2 from, Point2 to, float length) {
      float dx = to.x - from.x;
      float toY = to.y;
      float dy = toY - from.y;
      float distance = (float) Math.sqrt(dy * dy + dx * dx);
      Float nonZeroDistance = distance;
      if (!(distance > 0.0001F)) {
         nonZeroDistance = null;
      }

      float toX = to.x;
      if (nonZeroDistance != null) {
         float norm = nonZeroDistance;
         float unitY = dy / norm;
         float backX = dx / norm * length;
         float baseX = toX - backX;
         float baseY = toY - unitY * length;
         float offsetX = -unitY * length * 0.5F;
         float offsetY = backX * 0.5F;
         return new Pair(new Point2(baseX + offsetX, baseY + offsetY), new Point2(baseX - offsetX, baseY - offsetY));
      }

      return new Pair(new Point2(toX, toY), new Point2(toX, toY));
   }

   /**
    * Builds UML member text: a visibility symbol by kind ordinal (+, -, #, ~), the name, a
    * parameter list for methods, " : type" when a type is set, then $ for static and * for
    * abstract. A static field named count of type int with ordinal 1 becomes "-count : int$".
    */
   public static String formatMember(ClassMember member) {
      StringBuilder builder = new StringBuilder();
      String type = member.type;
      String prefix;
      switch (member.kind.ordinal()) {
         case 0:
            prefix = "+";
            break;
         case 1:
            prefix = "-";
            break;
         case 2:
            prefix = "#";
            break;
         case 3:
            prefix = "~";
            break;
         default:
            // Ordinals past 3 are treated as impossible; this path does not return normally.
            Branches.unreachable();
            return null;
      }

      builder.append(prefix).append(member.name);
      if (member.isMethod) {
         builder.append('(');
         builder.append(IterableUtils.joinToString((Iterable) member.params, ", ", null, null, new ItemTransform(2), 30));
         builder.append(')');
         if (type != null) {
            builder.append(" : ").append(type);
         }
      } else if (type != null) {
         builder.append(" : ").append(type);
      }

      if (member.isStatic) {
         builder.append('$');
      }

      if (member.isAbstract) {
         builder.append('*');
      }

      return builder.toString();
   }

   /**
    * The pipeline's measuring step: each class's header and member line heights, kept by id in
    * the state holder for {@link #renderClass}. (s6)
    */
   public final void prepareRenderMeasurements(ClassDiagram ir) {
      // Clearing first stops classes dropped from the diagram keeping old entries. A repeated id
      // keeps the last measurement.
      this.stateHolder.measures.clear();
      for (Object o : ir.entities) {
         ClassEntity entity = (ClassEntity) o;
         this.stateHolder.measures.put(entity.id, measureClass(entity));
      }
   }

   /**
    * The render step: package frames, classes (header band with «stereotype», name and ~generic~,
    * then field and method compartments), relations (curve, dashed for .., heads: hollow triangle
    * for inheritance, filled/hollow diamond for composition/aggregation, open arrow, lollipop;
    * cardinalities near the ends, label in the middle) and notes with a dashed connector. Colours
    * come from the class's style class palette, then its style statement. (s6)
    */
   public final List renderClass(ClassDiagram ir, LaidOutDiagram laid) {
      DrawingBuilder out = new DrawingBuilder();
      ClassDiagramTheme t = this.theme;
      Map boxes = laid.nodeBounds;
      for (Object o : ir.packages) {
         ClassPackage pkg = (ClassPackage) o;
         // Package frames are looked up in clusterBounds under "ns#" plus the package name; a
         // package with no frame is not drawn.
         Bounds frame = (Bounds) laid.clusterBounds.get(new NodeId("ns#" + pkg.name));
         if (frame != null) {
            out.add(new FillRectCommand(frame, t.tint, 6.0F, 0));
            out.add(new StrokeRectCommand(frame, new StrokeStyle(1.0F, ListUtils.listOf(new Float[]{4.0F, 3.0F}), 12), t.outline, 6.0F, 0));
            out.add(PlantUmlPipelines.text(pkg.name, new Point2(frame.left() + 8.0F, frame.top() + 6.0F), this.headerFont, t.defaultPalette.text, 1));
         }
      }
      // Style overrides apply only when a handler with a styles map is set; otherwise an empty map
      // makes every lookup miss.
      Map styles = this.stateHolder.handler != null && this.stateHolder.handler.styles != null ? this.stateHolder.handler.styles : Map.of();
      for (Object o : ir.entities) {
         ClassEntity entity = (ClassEntity) o;
         Bounds box = (Bounds) boxes.get(new NodeId(entity.id));
         // Classes the layout gave no box are skipped entirely.
         if (box == null) {
            continue;
         }
         ClassPalette p = t.paletteOf(entity.styleClass);
         int fill = p.fill;
         int stroke = p.stroke;
         int text = p.text;
         Object own = styles.get(new NodeId(entity.id));
         // Each override field replaces the palette colour only when present. Text colour prefers
         // textColor, then color, then the palette text.
         if (own instanceof ClassDefValue) {
            ClassDefValue v = (ClassDefValue) own;
            fill = v.fill != null ? v.fill.argb : fill;
            stroke = v.stroke != null ? v.stroke.argb : stroke;
            text = v.textColor != null ? v.textColor.argb : v.color != null ? v.color.argb : text;
         }
         ClassMeasure m = (ClassMeasure) this.stateHolder.measures.get(entity.id);
         // Falls back to measuring here when prepareRenderMeasurements did not run for this class.
         if (m == null) {
            m = measureClass(entity);
         }
         // The header band is capped at the box bottom so it never extends past a short box.
         float headerBottom = Math.min(box.bottom(), box.top() + m.headerHeight);
         out.add(new FillRectCommand(box, fill, 4.0F, 2));
         out.add(new FillRectCommand(Bounds.fromLTRB(box.left(), box.top(), box.right(), headerBottom), p.header, 4.0F, 3));
         out.add(new StrokeRectCommand(box, new StrokeStyle(1.2F, null, 14), stroke, 4.0F, 4));
         StringBuilder header = new StringBuilder();
         if (entity.stereotype != null) {
            header.append("\u00ab").append(entity.stereotype).append("\u00bb\n");
         }
         header.append(entity.name);
         if (entity.genericArg != null) {
            header.append("~").append(entity.genericArg).append("~");
         }
         out.add(new TextShape(header.toString(), new Point2(box.centerX(), (box.top() + headerBottom) / 2.0F), this.headerFont, text,
               Float.valueOf(Math.max(8.0F, box.width() - 8.0F)), HAlign.Center, VerticalAlignment.Middle, 5, 0.0F));
         float y = headerBottom;
         int fieldIndex = 0;
         int methodIndex = 0;
         // Pass 0 draws fields and pass 1 methods. Each compartment begins with a divider line and
         // a 4-unit gap.
         for (int pass = 0; pass < 2; pass++) {
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(ListUtils.listOf(new Point2[]{new Point2(box.left(), y), new Point2(box.right(), y)})),
                  new StrokeStyle(1.0F, null, 14), stroke, 4));
            y += 4.0F;
            for (Object mo : entity.members) {
               ClassMember member = (ClassMember) mo;
               if (member.isMethod != (pass == 1)) {
                  continue;
               }
               List heights = pass == 0 ? m.fieldHeights : m.methodHeights;
               // Separate counters index the field and method height lists, which measureClass
               // built in the same member order. A missing entry falls back to 14.
               int index = pass == 0 ? fieldIndex++ : methodIndex++;
               float h = index < heights.size() ? ((Float) heights.get(index)).floatValue() : 14.0F;
               // Abstract members are drawn with an adjusted copy of memberFont.
               FontSpec font = member.isAbstract ? FontSpec.copyWith(this.memberFont, null, 0.0F, 400, true, 11) : this.memberFont;
               out.add(new TextShape(formatMember(member), new Point2(box.left() + 8.0F, y), font, text, Float.valueOf(Math.max(8.0F, box.width() - 16.0F)),
                     HAlign.Start, VerticalAlignment.Top, 5, 0.0F));
               y += h + 2.0F;
            }
            // Each compartment ends with 2 units of padding, clamped to the box bottom so text
            // overflow cannot push later dividers outside it.
            y = Math.min(box.bottom(), y + 2.0F);
         }
      }
      List routes = laid.edgeRoutes;
      int next = 0;
      for (Object o : ir.links) {
         ClassLink link = (ClassLink) o;
         EdgeRoute route = null;
         // Searches forward from the last match, so repeated links between the same pair take
         // successive routes. With two A→B links and routes [A→B, A→B], the first link takes index
         // 0 and the second index 1. A link with no match leaves next unchanged.
         for (int j = next; j < routes.size(); j++) {
            EdgeRoute r = (EdgeRoute) routes.get(j);
            if (r.from.equals(link.from) && r.to.equals(link.to)) {
               route = r;
               next = j + 1;
               break;
            }
         }
         // Routes with fewer than two points cannot give head directions and are skipped.
         if (route == null || route.points.size() < 2) {
            continue;
         }
         List pts = route.points;
         Point2 start = (Point2) pts.get(0);
         Point2 end = (Point2) pts.get(pts.size() - 1);
         Point2 afterStart = (Point2) pts.get(1);
         Point2 beforeEnd = (Point2) pts.get(pts.size() - 2);
         // A four-point route is drawn as one cubic curve using its two inner points as controls;
         // any other length becomes a polyline.
         PathShape path = pts.size() == 4
               ? new PathShape(ListUtils.listOf(new PathSegment[]{new MoveTo(start), new CurveTo(afterStart, beforeEnd, end)}))
               : PlantUmlPipelines.polyline(pts);
         StrokeStyle line = link.dashed ? new StrokeStyle(1.2F, ListUtils.listOf(new Float[]{5.0F, 4.0F}), 12) : new StrokeStyle(1.2F, null, 14);
         out.add(new StrokePathCommand(path, line, t.primary, 6));
         // Each head is oriented along the segment next to its end: the last segment for the end
         // head, the first for the start head.
         drawHead(out, link.endHead, beforeEnd, end, t);
         drawHead(out, link.startHead, afterStart, start, t);
         String label = link.decoration != null ? link.decoration.labelText() : null;
         if (label != null && !label.isEmpty()) {
            // For curves the label sits at the curve point at t = 0.5, (P0 + 3·P1 + 3·P2 + P3) /
            // 8; for polylines it sits midway between the endpoints.
            Point2 mid = pts.size() == 4 ? new Point2((start.x + 3.0F * afterStart.x + 3.0F * beforeEnd.x + end.x) / 8.0F,
                  (start.y + 3.0F * afterStart.y + 3.0F * beforeEnd.y + end.y) / 8.0F)
                  : new Point2((start.x + end.x) / 2.0F, (start.y + end.y) / 2.0F);
            MeasuredText size = this.textMeasurer.create(label, this.noteFont, null);
            // A surface-coloured backing rectangle, padded 3 units horizontally and 2 vertically,
            // keeps the line from showing through the label.
            out.add(new FillRectCommand(Bounds.fromLTRB(mid.x - size.width / 2.0F - 3.0F, mid.y - size.height / 2.0F - 2.0F,
                  mid.x + size.width / 2.0F + 3.0F, mid.y + size.height / 2.0F + 2.0F), t.surface, 2.0F, 8));
            out.add(PlantUmlPipelines.centeredText(label, mid, this.noteFont, t.defaultPalette.text, 9));
         }
         // Start and end cardinalities sit 15 and 85 percent along the straight start-to-end line,
         // not along the curve.
         if (link.startLabel != null) {
            out.add(createLabel(start, end, link.startLabel, this.noteFont, t.defaultPalette.text, true));
         }
         if (link.endLabel != null) {
            out.add(createLabel(start, end, link.endLabel, this.noteFont, t.defaultPalette.text, false));
         }
      }
      Map notes = laid.clusterBounds;
      for (int i = 0; i < ir.notes.size(); i++) {
         ClassNote note = (ClassNote) ir.notes.get(i);
         // Note boxes are found in clusterBounds under an id built from the prefix note# and the
         // note's index; notes without a box are skipped.
         Bounds box = (Bounds) notes.get(NodeId.of(FormatTemplates.indexed(i, "note#")));
         if (box == null) {
            continue;
         }
         out.add(new FillRectCommand(box, t.surface, 2.0F, 10));
         out.add(new StrokeRectCommand(box, new StrokeStyle(1.0F, null, 14), t.outline, 2.0F, 11));
         out.add(new TextShape(note.content != null ? note.content.labelText() : "", new Point2(box.left() + 6.0F, box.top() + 6.0F), this.noteFont,
               t.defaultPalette.text, Float.valueOf(Math.max(8.0F, box.width() - 12.0F)), HAlign.Start, VerticalAlignment.Top, 12, 0.0F));
         // A dashed connector is drawn only when the target id resolves to a laid-out box. Each
         // end is clipped to its own box edge toward the other box's centre.
         Bounds target = note.targetId != null ? (Bounds) boxes.get(new NodeId(note.targetId)) : null;
         if (target != null) {
            Point2 a = ClassDiagramLayout.clipToBox(box, target.center());
            Point2 b = ClassDiagramLayout.clipToBox(target, box.center());
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(ListUtils.listOf(new Point2[]{a, b})),
                  new StrokeStyle(1.0F, ListUtils.listOf(new Float[]{3.0F, 3.0F}), 12), t.outline, 10));
         }
      }
      return out.build();
   }

   /** A relation head at tip, pointing from from to tip. */
   private static void drawHead(DrawingBuilder out, String head, Point2 from, Point2 tip, ClassDiagramTheme t) {
      // No head name means nothing is drawn at this end.
      if (head == null) {
         return;
      }
      StrokeStyle line = new StrokeStyle(1.2F, null, 14);
      switch (head) {
         // Inheritance draws a 12-unit triangle filled with the surface colour, so it reads as
         // hollow.
         case "extension": {
            Pair base = createSegment(from, tip, 12.0F);
            PathShape tri = new PathShape(ListUtils.listOf(new PathSegment[]{new MoveTo(tip), new LineTo((Point2) base.first), new LineTo((Point2) base.second),
                  ClosePath.INSTANCE}));
            out.add(new FillPathCommand(tri, t.surface, 7));
            out.add(new StrokePathCommand(tri, line, t.primary, 7));
            return;
         }
         case "composition":
         case "aggregation": {
            PathShape diamond = createArrowHead(from, tip);
            // Both heads use the createArrowHead diamond; composition fills it with primary,
            // aggregation with surface.
            out.add(new FillPathCommand(diamond, head.equals("composition") ? t.primary : t.surface, 7));
            out.add(new StrokePathCommand(diamond, line, t.primary, 7));
            return;
         }
         case "lollipop": {
            // A 10-unit square with corner radius 5 renders as a circle centred on the tip.
            Bounds circle = Bounds.fromLTRB(tip.x - 5.0F, tip.y - 5.0F, tip.x + 5.0F, tip.y + 5.0F);
            out.add(new FillRectCommand(circle, t.surface, 5.0F, 7));
            out.add(new StrokeRectCommand(circle, line, t.primary, 5.0F, 7));
            return;
         }
         default: {
            // Any other head name draws an open V of length 10 with no fill.
            Pair base = createSegment(from, tip, 10.0F);
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(ListUtils.listOf(new Point2[]{(Point2) base.first, tip, (Point2) base.second})),
                  line, t.primary, 7));
         }
      }
   }

   @Override
   public final void invalidate() {
      this.pipeline.invalidate();
   }

   @Override
   public final List getDiagnostics(ScopeInput input) {
      // Ignores input and reads the diagnostics held by the pipeline's current stage, which must
      // be a ClassHeader.
      return ((ClassHeader) this.pipeline.stage).diagnostics;
   }

   @Override
   public final RenderResult layoutDiagram(ScopeInput input, List items, long constraints, boolean force) {
      return this.pipeline.render(input, items, constraints, force);
   }

   @Override
   public final void setHandler(LookupTables handler) {
      // renderClass reads this handler's styles for per-class colour overrides.
      this.stateHolder.handler = handler;
   }

   /**
    * Must build exactly the header text renderClass draws, and keep fields and methods in member
    * order, because renderClass indexes these height lists with its own counters.
    */
   public final ClassMeasure measureClass(ClassEntity entity) {
      List members = entity.members;
      ArrayList fields = new ArrayList<>();
      for (Object member : members) {
         if (!((ClassMember) member).isMethod) {
            fields.add(member);
         }
      }

      ArrayList methods = new ArrayList<>();
      for (Object member : members) {
         if (((ClassMember) member).isMethod) {
            methods.add(member);
         }
      }

      StringBuilder header = new StringBuilder();
      String stereotype = entity.stereotype;
      if (stereotype != null) {
         header.append("\u00ab").append(stereotype).append("\u00bb\n");
      }

      header.append(entity.name);
      String genericArg = entity.genericArg;
      if (genericArg != null) {
         header.append("~").append(genericArg).append("~");
      }

      // Adds 8 units of padding to the measured header text height.
      float headerHeight = this.textMeasurer.create(header.toString(), this.headerFont, null).height + 8.0F;
      ArrayList fieldHeights = new ArrayList<>(ListUtils.collectionSizeOrDefault(fields, 10));
      for (Object field : fields) {
         fieldHeights.add(Float.valueOf(this.textMeasurer.create(formatMember((ClassMember) field), this.memberFont, null).height));
      }

      ArrayList methodHeights = new ArrayList<>(ListUtils.collectionSizeOrDefault(methods, 10));
      for (Object method : methods) {
         methodHeights.add(Float.valueOf(this.textMeasurer.create(formatMember((ClassMember) method), this.memberFont, null).height));
      }

      return new ClassMeasure(headerHeight, fieldHeights, methodHeights);
   }
}
