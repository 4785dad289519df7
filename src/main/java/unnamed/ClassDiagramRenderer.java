package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Renders class diagrams through one pipeline built in the constructor. That pipeline takes a
 * parser snapshot and its diagnostics, measures the member text, lays the diagram out and then
 * renders the shapes.
 */
public final class ClassDiagramRenderer implements DiagramSurface {
   public final ComponentFactory textMeasurer;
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
      // The default palette holds the same four values as the "yellow" entry below.
      ClassPalette defaultPalette = new ClassPalette(-537, -415707, -2659, -688361);
      ColorScheme scheme = designSystem.colors;
      // Palette keys are lowercase names. "gray" and "grey" hold identical values, so both
      // spellings give the same colors.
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
      // The second color is the scheme's surface passed through MathUtils.blend with 0.12. The
      // plain surface color comes next.
      this.theme = new ClassDiagramTheme(defaultPalette, MathUtils.blend(0.12F, scheme.surface), scheme.surface, scheme.outline, scheme.primary, palettes);
      ClassDiagramLayout layouter = new ClassDiagramLayout(this.textMeasurer);
      this.headerFont = new FontSpec("sans-serif", 13.0F, 12);
      this.memberFont = new FontSpec("sans-serif", 11.0F, 12);
      this.noteFont = new FontSpec("sans-serif", 10.0F, 12);
      this.stateHolder = new DiagramStateHolder(new ByteBudget(26));
      this.extras = ConstantLists.EMPTY_MAP;
      // Stage order in this pipeline is: snapshot, diagnostics, measurement, layout, render.
      // Measurement must come before layout, because layout relies on the heights that
      // prepareRenderMeasurements works out.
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
    * Uses 0.15 as the interpolation fraction when fromSide is true and 0.85 otherwise. The label
    * then goes 4 units above that point, aligned bottom-center, so the text sits above the edge.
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
    * Builds a closed diamond whose tip is at `to` and which points along from→to. Example: from
    * (0,0) to (100,0) gives the wings (90,5) and (90,-5) and the far point (80,0).
    */
   public static PathShape createArrowHead(Point2 from, Point2 to) {
      float dx = to.x - from.x;
      float toY = to.y;
      float dy = toY - from.y;
      float distance = (float) Math.sqrt(dy * dy + dx * dx);
      Float nonZeroDistance = distance;
      // Distances of 0.0001 or less count as zero, so the unit vector is never divided by a
      // near-zero length. NaN also fails this test and lands here.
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
         // The far point lies twice the head length back, which makes the shape 20 units long and
         // 10 wide.
         Point2 tail = new Point2(toX - backX * 2.0F, toY - backY * 2.0F);
         List segments = ListUtils.listOf(new PathSegment[]{new MoveTo(to), new LineTo(left), new LineTo(tail), new LineTo(right), close});
         return new PathShape(segments);
      }

      // For a zero-length edge the path shrinks to a single point at `to`.
      List segments = ListUtils.listOf(new PathSegment[]{new MoveTo(to), close});
      return new PathShape(segments);
   }

   /**
    * Returns the two base corners of an arrow whose tip is at `to`. The half-width is length/2.
    * Example: from (0,0) to (0,100) with length 10 gives (-5,90) and (5,90). A zero-length edge
    * returns `to` twice.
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
    * Builds one member line: visibility symbol, then the name. Methods add their parameters in
    * parentheses. A non-null type adds " : type", static adds "$" and abstract adds "*". Example:
    * a kind-0 static method "count" of type int gives "+count() : int$".
    */
   public static String formatMember(ClassMember member) {
      StringBuilder builder = new StringBuilder();
      String type = member.type;
      String prefix;
      // Maps the kind ordinals 0..3 to + - # ~. Reordering that enum changes the symbols.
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

   @Override
   public final void invalidate() {
      this.pipeline.invalidate();
   }

   @Override
   public final List getDiagnostics(ScopeInput input) {
      // Reads the diagnostics from the pipeline's current stage. The input argument is not used.
      return ((ClassHeader) this.pipeline.stage).diagnostics;
   }

   @Override
   public final RenderResult layoutDiagram(ScopeInput input, List items, long constraints, boolean force) {
      return this.pipeline.render(input, items, constraints, force);
   }

   @Override
   public final void setHandler(LookupTables handler) {
      this.stateHolder.handler = handler;
   }

   /**
    * Splits the members into fields and methods, keeping source order in each, and measures the
    * header and every member line.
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
         // A stereotype goes on its own line above the name, inside « ».
         header.append("\u00ab").append(stereotype).append("\u00bb\n");
      }

      header.append(entity.name);
      String genericArg = entity.genericArg;
      if (genericArg != null) {
         // A generic argument is wrapped in tildes, e.g. "Box~T~".
         header.append("~").append(genericArg).append("~");
      }

      // Only the header gets 8 units of padding. Member heights are the raw measured text heights.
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
