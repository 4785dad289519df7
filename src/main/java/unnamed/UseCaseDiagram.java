/*
 * Turns PlantUML use-case text into a styled diagram model and hands that model to a drawer.
 * resolveFont takes one source line per call and records actors, use cases, notes, clusters,
 * relations, skinparam settings and layout direction in the shared parserState. resolveDefault
 * runs the end-of-block checks and reports any note, skinparam block or cluster left open.
 * resolveSpan reads the accumulated state and rebuilds the per-kind styles when the skinparam
 * settings have changed. It then applies those styles to nodes, edges and clusters and passes the
 * result to the DiagramDrawer built in the constructor. layoutCluster and renderNode are the
 * recursive helpers that size and draw cluster boxes from per-id bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance keeps parse state across calls: parserState is created once in the constructor and
 * is never replaced, so statements from every resolveFont call accumulate in it.
 */
public final class UseCaseDiagram implements TextStyleProvider {
   public final ComponentFactory textBlockFactory;
   public final UseCaseParserState parserState;
   public final StyleConfig styleConfig;
   public final ColorScheme themeParams;
   /**
    * ARGB fill for cluster shadows in renderNode; it is derived from the theme shadow colour in
    * the constructor.
    */
   public final int defaultColor;
   /**
    * Settings map that styles was last built from; resolveSpan compares it with the current
    * settings to decide whether styles must be rebuilt.
    */
   public Map styleMap;
   /**
    * Per-kind overrides taken from skinparam keys; a null entry in it means "use the node's own or
    * the theme's value".
    */
   public UseCaseStyle styles;
   public final FontSpec mainFont;
   /**
    * Base font for cluster titles, both when measuring them in layoutCluster and when drawing them
    * in renderNode.
    */
   public final FontSpec noteFont;
   public final FontSpec edgeFont;
   public final DiagramDrawer diagramRenderer;

   public UseCaseDiagram(ComponentFactory textBlockFactory, DiagramTheme themeParams) {
      this.textBlockFactory = textBlockFactory;
      this.parserState = new UseCaseParserState();
      // Node fill, stroke, font, arrow and highlight colours come from the theme's default style;
      // the remaining StyleConfig entries come straight from the palette.
      DefaultStyle defaults = LayoutMetricsFactory.defaultStyle(themeParams);
      ColorScheme colors = themeParams.colors;
      // renderNode later reads defaultFill, defaultStroke and defaultText from this config when a
      // cluster or its kind style has no colour of its own.
      this.styleConfig = new StyleConfig(
         colors.primary,
         defaults.nodeFill,
         defaults.nodeStroke,
         colors.surface,
         colors.text,
         colors.surface,
         MathUtils.blend(0.12F, colors.border),
         colors.border,
         colors.surface,
         defaults.fontColor,
         defaults.arrowColor,
         defaults.highlight,
         colors.text,
         colors.surface
      );
      this.themeParams = colors;
      int shadow = this.themeParams.shadow;
      // shadow colour with its alpha replaced by 0x38
      this.defaultColor = shadow & 0xff | ((ColorFormat.red(shadow) & 0xff) << 16 | 0x38000000 | (ColorFormat.green(shadow) & 0xff) << 8);
      // Starting from an empty settings map makes every parseColor, parseFloat and parseFontName
      // lookup return null, so no override applies until skinparam settings arrive.
      this.styles = createStyles(this.styleMap = ConstantLists.EMPTY_MAP);
      this.mainFont = new FontSpec("sans-serif", 13.0F, 12);
      this.noteFont = new FontSpec("sans-serif", 12.0F, 8);
      this.edgeFont = new FontSpec("sans-serif", 11.0F, 12);
      // The sizer measures nodes using labelTextOf for their text, with a default box of 180 by
      // 92.
      NodeSizing nodeSizer = new NodeSizing(
         textBlockFactory,
         new Size3(180.0F, 92.0F),
         180.0F,
         72.0F,
         54.0F,
         new MethodRef(1, this, UseCaseDiagram.class, "labelTextOf",
            "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 21),
         new NodeSizer(this, 0),
         null,
         new NodeSizer(this, 1),
         128
      );
      Size3 defaultSize = new Size3(180.0F, 92.0F);
      UseCaseLayout drawFallback = new UseCaseLayout(this, 0);
      // The layout engine asks the sizer for each label's size through this bound sizeOf
      // reference, so label length drives node size in the layout.
      InstanceMethodRef sizeOf = new InstanceMethodRef(1, nodeSizer, NodeSizing.class, "sizeOf",
         "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0);
      DotLayoutEngine layoutEngine = new DotLayoutEngine(defaultSize, sizeOf);
      IndexedLambda handler = new IndexedLambda(17);
      DefaultCallback firstCallback = new DefaultCallback(14);
      DefaultCallback lastCallback = new DefaultCallback(16);
      UseCaseLayout drawHook = new UseCaseLayout(this, 1);
      // The drawer ties together measurement, layout and the hooks from this instance; resolveSpan
      // calls its draw method and reset calls its refresh method.
      this.diagramRenderer = new DiagramDrawer(textBlockFactory, DiagramType.PLANTUML, nodeSizer, layoutEngine, drawHook,
         handler, firstCallback, drawFallback, lastCallback);
   }

   /**
    * Recursively copies a cluster tree, merging in the style chosen by the header kind. Each fill,
    * stroke or line thickness set in the kind style replaces the node's own value, and a null
    * entry keeps the node's value. Only the style and the children list change in the copy.
    */
   public static ClusterNode convertNode(ClusterNode node, UseCaseStyle styleSet) {
      sj3 header = parseNodeHeader(node);
      ClusterDefaults style = node.style;
      // The header kind picks the style, so "rectangle\nBilling" uses the rectangle overrides and
      // a plain title uses the package ones.
      ShapeStyle shapeStyle = selectStyle((String)header.a, styleSet);
      ColorValue fill = shapeStyle.fill;
      if (fill == null) {
         fill = style.fill;
      }

      ColorValue stroke = shapeStyle.stroke;
      if (stroke == null) {
         stroke = style.stroke;
      }

      Float lineThickness = shapeStyle.lineThickness;
      if (lineThickness == null) {
         lineThickness = style.lineThickness;
      }

      ClusterDefaults converted = new ClusterDefaults(fill, stroke, lineThickness);
      Iterable children = (Iterable)node.children;
      ArrayList convertedChildren = new ArrayList<>(jc0.w(children, 10));

      for (ClusterNode child : (Iterable<ClusterNode>)children) {
         convertedChildren.add(convertNode(child, styleSet));
      }

      return ClusterNode.copy(node, convertedChildren, converted);
   }

   /**
    * Only the kind "rectangle", matched regardless of case, selects the rectangle style.
    * "package", "frame" or any other kind falls back to the package style. Locale.ROOT keeps the
    * lowercasing stable under locales such as Turkish.
    */
   public static ShapeStyle selectStyle(String kind, UseCaseStyle styleSet) {
      ShapeStyle var10000;
      switch (kind.toLowerCase(Locale.ROOT)) {
         case "rectangle":
            var10000 = styleSet.rectangle;
            break;
         default:
            var10000 = styleSet.packageStyle;
      }

      return var10000;
   }

   /**
    * Canvas bounds that cover every box and also include the origin, plus a 20-unit margin on the
    * right and bottom. An empty list gives a 400 by 240 canvas at (0,0). For one box at (30,40) of
    * size 100x50, min x and y clamp to 0, right = 130 and bottom = 90, giving size 150x110 at
    * (0,0).
    */
   public static Bounds computeBounds(ArrayList bounds) {
      if (bounds.isEmpty()) {
         return new Bounds(new Point2(0.0F, 0.0F), new Size3(400.0F, 240.0F));
      } else {
         Iterator var1 = bounds.iterator();
         if (var1.hasNext()) {
            float var2 = ((Bounds)var1.next()).origin.x;

            while (var1.hasNext()) {
               Bounds var3 = (Bounds)var1.next();
               var2 = Math.min(var2, var3.origin.x);
            }

            float minX = var2;
            // A positive minimum is clamped to 0 so the canvas always starts at the origin or
            // further left; a negative x is kept so boxes left of the origin still fit.
            if (var2 > 0.0F) {
               minX = 0.0F;
            }

            var1 = bounds.iterator();
            if (var1.hasNext()) {
               float var13 = ((Bounds)var1.next()).origin.y;

               while (var1.hasNext()) {
                  Bounds var14 = (Bounds)var1.next();
                  var13 = Math.min(var13, var14.origin.y);
               }

               float minY = var13;
               if (var13 > 0.0F) {
                  minY = 0.0F;
               }

               var1 = bounds.iterator();
               if (var1.hasNext()) {
                  float var15 = ((Bounds)var1.next()).right();

                  while (var1.hasNext()) {
                     Bounds var4 = (Bounds)var1.next();
                     var15 = Math.max(var15, var4.right());
                  }

                  float maxRight = var15;
                  var1 = bounds.iterator();
                  if (var1.hasNext()) {
                     float var16 = ((Bounds)var1.next()).bottom();

                     while (var1.hasNext()) {
                        Bounds var5 = (Bounds)var1.next();
                        var16 = Math.max(var16, var5.bottom());
                     }

                     float maxBottom = var16;
                     // The margin is added only on the far side; the near side sits exactly at the
                     // clamped minimum.
                     return new Bounds(
                        new Point2(minX, minY), new Size3(maxRight + 20.0F - minX, maxBottom + 20.0F - minY)
                     );
                  } else {
                     Assertions.fail();
                     return null;
                  }
               } else {
                  Assertions.fail();
                  return null;
               }
            } else {
               Assertions.fail();
               return null;
            }
         } else {
            Assertions.fail();
            return null;
         }
      }
   }

   /**
    * Builds an ellipse inscribed in the bounds, with radii equal to half the width and half the
    * height. The path starts at (cx+rx, cy) and passes through (cx, cy+ry), (cx-rx, cy) and (cx,
    * cy-ry) before returning to the start. For a 100x60 box, rx = 50 and ry = 30, so the first
    * control point is (cx+50, cy+16.57).
    */
   public static PathShape ellipsePath(Bounds bounds) {
      Point2 origin = bounds.origin;
      float cx = LayoutMath.centerX(bounds, origin.x, 2.0F);
      float cy = LayoutMath.centerY(bounds, origin.y, 2.0F);
      float rx = bounds.size.width / 2.0F;
      float ry = bounds.size.height / 2.0F;
      // four cubic Bezier arcs approximating the ellipse (kappa = 0.5522848)
      Point2 var6 = new Point2(cx + rx, cy);
      MoveTo var7 = new MoveTo(var6);
      Point2 var15 = new Point2(cx + rx, cy + ry * 0.5522848F);
      Point2 var10003 = new Point2(cx + 0.5522848F * rx, cy + ry);
      Point2 var10004 = new Point2(cx, cy + ry);
      CurveTo var8 = new CurveTo(var15, var10003, var10004);
      var10003 = new Point2(cx - 0.5522848F * rx, cy + ry);
      var10004 = new Point2(cx - rx, cy + ry * 0.5522848F);
      Point2 var10 = new Point2(cx - rx, cy);
      CurveTo var9 = new CurveTo(var10003, var10004, var10);
      var10003 = new Point2(cx - rx, cy - ry * 0.5522848F);
      var10 = new Point2(cx - 0.5522848F * rx, cy - ry);
      var10004 = new Point2(cx, cy - ry);
      CurveTo var14 = new CurveTo(var10003, var10, var10004);
      var10003 = new Point2(cx + 0.5522848F * rx, cy - ry);
      var10 = new Point2(cx + rx, cy - ry * 0.5522848F);
      var10004 = new Point2(cx + rx, cy);
      CurveTo var16 = new CurveTo(var10003, var10, var10004);
      List var17 = jc0.P(new PathSegment[]{var7, var8, var9, var14, var16, EmptySegment.INSTANCE});
      return new PathShape(var17);
   }

   /**
    * Text used to size a node: a non-empty text label first, then a non-empty image source, then
    * the node id. For example, a node with an empty text label and id "u1" is measured as "u1".
    * Decorations of any other type go to WhenBranches.noMatch.
    */
   public static String labelTextOf(DeploymentNode node) {
      Decoration label = node.label;
      String id = node.id;
      if (label instanceof TextLabel) {
         String text = ((TextLabel)label).text;
         if (text.length() > 0) {
            return text;
         }
      } else {
         if (!(label instanceof ImageDecoration)) {
            WhenBranches.noMatch();
            return null;
         }

         String source = ((ImageDecoration)label).source;
         if (source.length() > 0) {
            return source;
         }
      }

      return id;
   }

   /**
    * Open V-shaped head, 8 units long and 8 units wide, with its tip at `to` and pointing along
    * from→to. For from (0,0) and to (10,0): the unit vector is (1,0) and the base point is (2,0).
    * The path then runs (2,4) → (10,0) → (2,-4).
    */
   public static PathOp arrowHead(Point2 from, Point2 to, int color) {
      float dx = to.x - from.x;
      float dy = to.y - from.y;
      Float var9 = (float)Math.sqrt(dy * dy + dx * dx);
      // A segment shorter than 1e-4 has no usable direction and would divide by almost zero. It
      // falls through to a zero-length path at `to` with a 1.0 stroke.
      if (!(var9 > 1.0E-4F)) {
         var9 = null;
      }

      if (var9 != null) {
         float len = var9;
         float ux = dx / len;
         float uy = dy / len;
         float baseX = to.x - ux * 8.0F;
         float baseY = to.y - uy * 8.0F;
         // Adding the perpendicular (-uy, ux) scaled by half the head width gives one wing;
         // subtracting it gives the other.
         float leftX = baseX + -uy * 8.0F * 0.5F;
         float leftY = baseY + ux * 8.0F * 0.5F;
         float rightX = baseX - -uy * 8.0F * 0.5F;
         float rightY = baseY - ux * 8.0F * 0.5F;
         Point2 var15 = new Point2(leftX, leftY);
         Point2 var17 = new Point2(rightX, rightY);
         List var16 = jc0.P(new PathSegment[]{new MoveTo(var15), new LineTo(to), new LineTo(var17)});
         PathShape var18 = new PathShape(var16);
         return new PathOp(var18, new StrokeStyle(1.5F, null, 14), color, 4);
      } else {
         List var10 = jc0.P(new PathSegment[]{new MoveTo(to), new LineTo(to)});
         PathShape var11 = new PathShape(var10);
         return new PathOp(var11, new StrokeStyle(1.0F, null, 14), color, 4);
      }
   }

   /**
    * Reads five kind styles (actor, use case, note, rectangle, package) and an edge colour. Each
    * comes from keys of the form plantuml.usecase.style.<kind>.<property>. A key that is missing
    * or fails to parse yields null, which callers treat as "keep the existing value".
    */
   public static UseCaseStyle createStyles(Map settings) {
      ShapeStyle var1 = new ShapeStyle(
         parseColor("plantuml.usecase.style.actor.fill", settings),
         parseColor("plantuml.usecase.style.actor.stroke", settings),
         parseColor("plantuml.usecase.style.actor.text", settings),
         parseFloat("plantuml.usecase.style.actor.fontSize", settings),
         parseFontName("plantuml.usecase.style.actor.fontName", settings),
         parseFloat("plantuml.usecase.style.actor.lineThickness", settings),
         DiagramParser.parseBoolean((String)settings.get("plantuml.usecase.style.actor.shadowing"))
      );
      ShapeStyle var10001 = new ShapeStyle(
         parseColor("plantuml.usecase.style.usecase.fill", settings),
         parseColor("plantuml.usecase.style.usecase.stroke", settings),
         parseColor("plantuml.usecase.style.usecase.text", settings),
         parseFloat("plantuml.usecase.style.usecase.fontSize", settings),
         parseFontName("plantuml.usecase.style.usecase.fontName", settings),
         parseFloat("plantuml.usecase.style.usecase.lineThickness", settings),
         DiagramParser.parseBoolean((String)settings.get("plantuml.usecase.style.usecase.shadowing"))
      );
      ShapeStyle var10002 = new ShapeStyle(
         parseColor("plantuml.usecase.style.note.fill", settings),
         parseColor("plantuml.usecase.style.note.stroke", settings),
         parseColor("plantuml.usecase.style.note.text", settings),
         parseFloat("plantuml.usecase.style.note.fontSize", settings),
         parseFontName("plantuml.usecase.style.note.fontName", settings),
         parseFloat("plantuml.usecase.style.note.lineThickness", settings),
         DiagramParser.parseBoolean((String)settings.get("plantuml.usecase.style.note.shadowing"))
      );
      // Rectangle and package styles never carry a text colour, so renderNode draws cluster titles
      // in the config's default text colour.
      ShapeStyle var8 = new ShapeStyle(
         parseColor("plantuml.usecase.style.rectangle.fill", settings),
         parseColor("plantuml.usecase.style.rectangle.stroke", settings),
         null,
         parseFloat("plantuml.usecase.style.rectangle.fontSize", settings),
         parseFontName("plantuml.usecase.style.rectangle.fontName", settings),
         parseFloat("plantuml.usecase.style.rectangle.lineThickness", settings),
         DiagramParser.parseBoolean((String)settings.get("plantuml.usecase.style.rectangle.shadowing"))
      );
      ShapeStyle var9 = new ShapeStyle(
         parseColor("plantuml.usecase.style.package.fill", settings),
         parseColor("plantuml.usecase.style.package.stroke", settings),
         null,
         parseFloat("plantuml.usecase.style.package.fontSize", settings),
         parseFontName("plantuml.usecase.style.package.fontName", settings),
         parseFloat("plantuml.usecase.style.package.lineThickness", settings),
         DiagramParser.parseBoolean((String)settings.get("plantuml.usecase.style.package.shadowing"))
      );
      return new UseCaseStyle(
         var1, var10001, var10002, var8, var9, parseColor("plantuml.usecase.style.edge.color", settings)
      );
   }

   /**
    * Null when the key is absent or ColorParser cannot read the value; otherwise the parsed colour
    * value is wrapped.
    */
   public static final ColorValue parseColor(String key, Map styles) {
      String var2 = (String)styles.get(key);
      if (var2 != null) {
         ColorFormat var3 = ColorParser.parse(var2);
         if (var3 != null) {
            return new ColorValue(var3.value);
         }
      }

      return null;
   }

   /**
    * A missing key, a conversion that yields null, or a value of zero or below all give null. So
    * "0" or "-2" never override a size or thickness, while "2.5" gives 2.5.
    */
   public static final Float parseFloat(String key, Map styles) {
      String var2 = (String)styles.get(key);
      if (var2 == null) {
         return null;
      } else {
         String var3 = l05.S0(var2).toString();
         Float var4 = r05.P(var3);
         return var4 != null && var4.floatValue() > 0.0F ? var4 : null;
      }
   }

   /**
    * A missing key is treated as an empty string, and an empty result becomes null, so a blank
    * font name never overrides the base font.
    */
   public static final String parseFontName(String key, Map styles) {
      String var2 = (String)styles.get(key);
      if (var2 != null) {
         var2 = l05.S0(var2).toString();
      }

      String var3 = l05.T0(var2 == null ? "" : var2, '"');
      return var3.length() > 0 ? var3 : null;
   }

   /**
    * Splits a cluster's text label into kind and title. For example, "rectangle\nBilling" gives
    * kind "rectangle" and title "Billing", and "Billing" gives kind "package" and title "Billing".
    * A cluster without a text label, or whose text is null, is read as a package titled by its id.
    */
   public static sj3 parseNodeHeader(ClusterNode node) {
      Decoration label = node.label;
      TextLabel textLabel = label instanceof TextLabel ? (TextLabel)label : null;
      if (textLabel != null) {
         String text = textLabel.text;
         if (text != null) {
            // "kind\ntitle" header; anything else is treated as a package title
            List parts = l05.H0(text, new char[]{'\n'}, 2);
            if (parts.size() == 2) {
               return new sj3(parts.get(0), parts.get(1));
            }

            return new sj3("package", text);
         }
      }

      return new sj3("package", node.id);
   }

   /**
    * Chooses a node's style from its plantuml.usecase.kind attribute. The value "actor" picks the
    * actor style and "note" picks the note style. Any other value, including a missing attribute,
    * picks the use case style.
    */
   public static ShapeStyle styleForNode(DeploymentNode node, UseCaseStyle styleSet) {
      String kind = (String)node.attributes.get("plantuml.usecase.kind");
      if (q42.o(kind, "actor")) {
         return styleSet.actor;
      } else {
         return q42.o(kind, "note") ? styleSet.note : styleSet.usecase;
      }
   }

   /**
    * Applies the style's font name and font size to the base font. The size is passed as text, so
    * 14.0F becomes "14.0", and an unset size is passed as null.
    */
   public static FontSpec applyFontSize(ShapeStyle style, FontSpec base) {
      return DiagramParser.applyTextStyle(
         base, style.fontName, style.fontSize != null ? String.valueOf(style.fontSize.floatValue()) : null
      );
   }

   /**
    * Drops all skinparam overrides back to the empty map and refreshes the drawer. The parsed
    * nodes, edges and settings in parserState are left as they are.
    */
   @Override
   public final void reset() {
      this.styles = createStyles(this.styleMap = ConstantLists.EMPTY_MAP);
      this.diagramRenderer.refresh();
   }

   /**
    * Handles one source line. The order of checks matters. Blank and comment lines are skipped
    * first. Next, an open note block collects every line until "end note", and an open skinparam
    * block takes every line until "}". Only after those does a "}" close a cluster. Because of
    * this order, a "}" inside a note is note text and a "}" inside a skinparam block does not pop
    * a cluster.
    */
   @Override
   public final DiagramResult resolveFont(String rawLine) {
      UseCaseParserState state = this.parserState;
      oo clusterStack = state.clusterStack;
      ParseHolder holder = state.holder;
      holder.beginLine();
      LineOffset offset = (LineOffset)holder.offset;
      DiagnosticSink diagnostics = (DiagnosticSink)holder.diagnostics;
      String line = l05.S0(rawLine).toString();
      // Lines beginning with an apostrophe or with "//" are comments and produce no events.
      if (line.length() == 0 || s05.Y(line, "'", false) || s05.Y(line, "//", false)) {
         return holder.emptyResult();
      }

      PendingNote pendingNote = state.pendingNote;
      Severity error = Severity.ERROR;
      if (pendingNote != null) {
         List noteLines = pendingNote.lines;
         // "end note" is matched regardless of case and finishes the block. The collected lines
         // are joined with newlines into the note text.
         if (line.equalsIgnoreCase("end note")) {
            ArrayList events = new ArrayList<>();
            String text = l05.S0(ic0.t0((Iterable)noteLines, "\n", null, null, null, 62)).toString();
            // A note block with no text gives a PLANTUML-E006 error event instead of a note.
            if (text.length() == 0) {
               events.add(state.diagnosticEvent(new Diagnostic(error, "Empty usecase note block", "PLANTUML-E006")));
            } else {
               String target = pendingNote.target;
               if (target != null) {
                  state.addNote(target, pendingNote.placement, text, events);
               } else {
                  state.addStandaloneNote(text, events);
               }
            }

            // The pending note is cleared whether the note was added or rejected, so the next line
            // is parsed normally.
            state.pendingNote = null;
            return new DiagramResult(events, offset.value);
         }

         ((Collection)noteLines).add(line);
         return holder.emptyResult();
      }

      String skinparamBlock = state.skinparamBlock;
      if (skinparamBlock != null) {
         if (line.equals("}")) {
            state.skinparamBlock = null;
            return holder.emptyResult();
         }

         // Each line inside the block is applied under the block's name, e.g. a line
         // "BackgroundColor red" inside a "usecase" block.
         return state.applySkinparam(skinparamBlock, line);
      }

      if (line.equals("}")) {
         // A "}" with no open cluster is an error rather than being ignored.
         if (clusterStack.isEmpty()) {
            return state.error("Unmatched '}' in PlantUML usecase body");
         }

         clusterStack.removeLast();
         return holder.emptyResult();
      }

      ArrayList events = new ArrayList<>();
      if (s05.Y(line, "skinparam", true)) {
         Set blockNames = UseCaseParserState.SKINPARAM_BLOCKS;
         String body = l05.S0(l05.M0(line, " ", "")).toString();
         String head = l05.O0(body, ' ', body);
         String blockName = l05.S0(l05.O0(head, '{', head)).toString();
         Locale locale = Locale.ROOT;
         String blockKey = blockName.toLowerCase(locale);
         // Three skinparam forms are handled. A known block name followed by "{" opens block mode.
         // A known block name followed by more text applies that text under the block name. Any
         // other line is looked up by its setting name in the table below.
         if (s05.R(body, "{", false) && blockNames.contains(blockKey)) {
            state.skinparamBlock = blockKey;
            return holder.emptyResult();
         }

         // The length check requires something after the block name, so a bare block name falls
         // through to the name table.
         if (blockNames.contains(blockKey) && body.length() > blockKey.length()) {
            return state.applySkinparam(blockKey, l05.S0(body.substring(blockKey.length())).toString());
         }

         String name = l05.S0(l05.O0(body, ' ', "")).toString();
         String value = MapUtils.substringAfter(body, ' ', "");
         // Setting names are matched after lowercasing. For example, ArrowColor becomes
         // "arrowcolor", and its value is stored under plantuml.usecase.style.edge.color, which
         // createStyles later reads.
         switch (name.toLowerCase(locale)) {
            case "packageshadowing":
               return state.setStyle("plantuml.usecase.style.package.shadowing", value);
            case "usecaseshadowing":
               return state.setStyle("plantuml.usecase.style.usecase.shadowing", value);
            case "actorbordercolor":
               return state.setStyle("plantuml.usecase.style.actor.stroke", value);
            case "arrowcolor":
               return state.setStyle("plantuml.usecase.style.edge.color", value);
            case "usecasefontcolor":
               return state.setStyle("plantuml.usecase.style.usecase.text", value);
            case "packagefontname":
               return state.setStyle("plantuml.usecase.style.package.fontName", value);
            case "packagefontsize":
               return state.setStyle("plantuml.usecase.style.package.fontSize", value);
            case "packagelinethickness":
               return state.setStyle("plantuml.usecase.style.package.lineThickness", value);
            case "rectanglebordercolor":
               return state.setStyle("plantuml.usecase.style.rectangle.stroke", value);
            case "usecasebordercolor":
               return state.setStyle("plantuml.usecase.style.usecase.stroke", value);
            case "rectanglebackgroundcolor":
               return state.setStyle("plantuml.usecase.style.rectangle.fill", value);
            case "notebordercolor":
               return state.setStyle("plantuml.usecase.style.note.stroke", value);
            case "usecaselinethickness":
               return state.setStyle("plantuml.usecase.style.usecase.lineThickness", value);
            case "actorfontname":
               return state.setStyle("plantuml.usecase.style.actor.fontName", value);
            case "actorfontsize":
               return state.setStyle("plantuml.usecase.style.actor.fontSize", value);
            case "usecasebackgroundcolor":
               return state.setStyle("plantuml.usecase.style.usecase.fill", value);
            case "actorbackgroundcolor":
               return state.setStyle("plantuml.usecase.style.actor.fill", value);
            case "packagebordercolor":
               return state.setStyle("plantuml.usecase.style.package.stroke", value);
            case "notefontname":
               return state.setStyle("plantuml.usecase.style.note.fontName", value);
            case "notefontsize":
               return state.setStyle("plantuml.usecase.style.note.fontSize", value);
            case "actorshadowing":
               return state.setStyle("plantuml.usecase.style.actor.shadowing", value);
            case "notelinethickness":
               return state.setStyle("plantuml.usecase.style.note.lineThickness", value);
            case "rectangleshadowing":
               return state.setStyle("plantuml.usecase.style.rectangle.shadowing", value);
            case "noteshadowing":
               return state.setStyle("plantuml.usecase.style.note.shadowing", value);
            case "rectanglefontname":
               return state.setStyle("plantuml.usecase.style.rectangle.fontName", value);
            case "rectanglefontsize":
               return state.setStyle("plantuml.usecase.style.rectangle.fontSize", value);
            case "actorfontcolor":
               return state.setStyle("plantuml.usecase.style.actor.text", value);
            case "notefontcolor":
               return state.setStyle("plantuml.usecase.style.note.text", value);
            case "actorlinethickness":
               return state.setStyle("plantuml.usecase.style.actor.lineThickness", value);
            case "usecasefontname":
               return state.setStyle("plantuml.usecase.style.usecase.fontName", value);
            case "usecasefontsize":
               return state.setStyle("plantuml.usecase.style.usecase.fontSize", value);
            case "packagebackgroundcolor":
               return state.setStyle("plantuml.usecase.style.package.fill", value);
            case "notebackgroundcolor":
               return state.setStyle("plantuml.usecase.style.note.fill", value);
            case "rectanglelinethickness":
               return state.setStyle("plantuml.usecase.style.rectangle.lineThickness", value);
            default:
               break;
         }

         // A name outside this table is reported through unsupportedSkinparam instead of being
         // dropped silently.
         return state.unsupportedSkinparam(line);
      }

      // The four direction statements must match the whole line, regardless of case; the last one
      // seen wins.
      if (line.equalsIgnoreCase("left to right direction")) {
         state.direction = Direction.LR;
      } else if (line.equalsIgnoreCase("right to left direction")) {
         state.direction = Direction.RL;
      } else if (line.equalsIgnoreCase("top to bottom direction")) {
         state.direction = Direction.TB;
      } else if (line.equalsIgnoreCase("bottom to top direction")) {
         state.direction = Direction.BT;
      } else if (s05.Y(line, "actor/", true)) {
         state.parseActor(true, line, events);
      } else if (s05.Y(line, "actor ", true)) {
         state.parseActor(false, line, events);
      } else if (s05.Y(line, "usecase ", true)) {
         // The shorthand form is tried first and the full declaration second; if both fail, an
         // error is reported and no node is added.
         String declaration = TextUtils.afterKeyword(line, "usecase");
         UseCaseDecl decl = state.parseUsecaseShorthand(declaration);
         if (decl == null) {
            decl = UseCaseParserState.parseUsecaseDeclaration(declaration);
         }

         if (decl == null) {
            diagnostics.report(new Diagnostic(error, "Invalid PlantUML usecase declaration", "PLANTUML-E006"));
         } else {
            state.addNode(decl.id, decl.label, "usecase", events);
         }
      } else if (s05.Y(line, "(", false) && UseCaseParserState.findArrow(line) == null) {
         UseCaseDecl decl = state.parseUsecaseShorthand(line);
         if (decl == null) {
            diagnostics.report(new Diagnostic(error, "Invalid PlantUML usecase shorthand", "PLANTUML-E006"));
         } else {
            state.addNode(decl.id, decl.label, "usecase", events);
         }
      } else if (state.parseActorShorthand(line) != null) {
         ActorDecl actor = state.parseActorShorthand(line);
         if (actor == null) {
            diagnostics.report(new Diagnostic(error, "Invalid PlantUML actor shorthand", "PLANTUML-E006"));
         } else {
            state.addActor(actor, events);
         }
      } else if (s05.Y(line, "rectangle ", true)) {
         state.openCluster(line, "rectangle");
      } else if (s05.Y(line, "package ", true)) {
         state.openCluster(line, "package");
      } else if (s05.Y(line, "note ", true) || line.equalsIgnoreCase("note")) {
         Matcher matcher = MapUtils.matcher(66, "^note\\s+(left|right|top|bottom)\\s+of\\s+(.+?)\\s*:\\s*(.+)$", line);
         cu2 inlineNote = matcher.matches() ? new cu2(matcher, line) : null;
         if (inlineNote != null) {
            // For example, "note right of (Login) : checks password" gives target "(Login)",
            // placement "right" and text "checks password". The target is ensured as a use case
            // node before the note is attached to it.
            Endpoint target = state.resolveEndpoint(l05.S0((String)((au2)inlineNote.a()).get(2)).toString());
            if (target == null) {
               diagnostics.report(new Diagnostic(error, "Invalid usecase note target", "PLANTUML-E006"));
            } else {
               state.ensureNode(target, "usecase", events);
               String targetId = target.id;
               String placement = ((String)((au2)inlineNote.a()).get(1)).toLowerCase(Locale.ROOT);
               state.addNote(targetId, placement, l05.S0((String)((au2)inlineNote.a()).get(3)).toString(), events);
            }
         } else {
            Matcher blockMatcher = MapUtils.matcher(66, "^note\\s+(left|right|top|bottom)\\s+of\\s+(.+?)\\s*$", line);
            cu2 blockNote = blockMatcher.matches() ? new cu2(blockMatcher, line) : null;
            if (blockNote != null) {
               Endpoint target = state.resolveEndpoint(l05.S0((String)((au2)blockNote.a()).get(2)).toString());
               if (target == null) {
                  diagnostics.report(new Diagnostic(error, "Invalid usecase note target", "PLANTUML-E006"));
               } else {
                  state.ensureNode(target, "usecase", events);
                  String targetId = target.id;
                  String placement = ((String)((au2)blockNote.a()).get(1)).toLowerCase(Locale.ROOT);
                  // The following lines are collected into this pending note until "end note"
                  // arrives, or until resolveDefault reports it as unclosed.
                  state.pendingNote = new PendingNote(targetId, placement);
               }
            } else {
               Matcher quotedMatcher = MapUtils.matcher(66, "^note\\s+\"([^\"]+)\"$", line);
               cu2 quotedNote = quotedMatcher.matches() ? new cu2(quotedMatcher, line) : null;
               if (quotedNote != null) {
                  state.addStandaloneNote((String)((au2)quotedNote.a()).get(1), events);
               } else if (line.equalsIgnoreCase("note")) {
                  state.pendingNote = new PendingNote(null, "standalone");
               } else {
                  diagnostics.report(new Diagnostic(error, "Invalid PlantUML usecase note syntax", "PLANTUML-E006"));
               }
            }
         }
      } else {
         // Any other statement must contain an arrow; one without an arrow is reported as
         // unsupported.
         if (UseCaseParserState.findArrow(line) == null) {
            return state.error("Unsupported PlantUML usecase statement: ".concat(line));
         }

         ArrayList edges = state.edges;
         String arrow = UseCaseParserState.findArrow(line);
         if (arrow != null) {
            // The relation text comes from the first element and the optional label from the
            // second; a label that is blank after trimming counts as absent.
            List parts = l05.I0(line, new String[]{":"}, 2, 2);
            String relation = l05.S0((String)parts.get(0)).toString();
            String rawLabel = (String)ic0.q0(1, parts);
            String labelText = rawLabel != null ? l05.S0(rawLabel).toString() : null;
            String trimmed = labelText != null ? l05.S0(labelText).toString() : null;
            if (trimmed != null && trimmed.length() <= 0) {
               trimmed = null;
            }

            RelationLabel relationLabel;
            if (trimmed == null) {
               relationLabel = new RelationLabel(null, null);
            } else {
               // "<<include>>" and "<<extend>>" stereotypes get a relation kind
               String stereotype = l05.S0(l05.D0(l05.A0(trimmed, "<<"), ">>")).toString().toLowerCase(Locale.ROOT);
               // For example, ": <<extends>>" gives kind "extend" with text "<<extend>>". A label
               // such as ": uses" keeps its text and has no kind.
               switch (stereotype) {
                  case "include":
                     relationLabel = new RelationLabel("include", "<<include>>");
                     break;
                  case "extend":
                  case "extends":
                     relationLabel = new RelationLabel("extend", "<<extend>>");
                     break;
                  default:
                     relationLabel = new RelationLabel(null, trimmed);
               }
            }

            String labelValue = relationLabel.text;
            TextLabel edgeLabel = labelValue != null ? new TextLabel(labelValue) : null;
            // Quoting the arrow makes characters such as "|" and "." in "<|--" or ".." match
            // literally. The lazy groups split at the first occurrence of the arrow, so "User -->
            // (Login)" gives "User" and "(Login)".
            Pattern pattern = Pattern.compile("^(.*?)\\s*" + Pattern.quote(arrow) + "\\s*(.*?)$");
            Matcher matcher = pattern.matcher(relation);
            cu2 match = matcher.matches() ? new cu2(matcher, relation) : null;
            if (match == null) {
               diagnostics.report(new Diagnostic(error, "Invalid PlantUML usecase relation", "PLANTUML-E006"));
            } else {
               Endpoint left = state.resolveEndpoint(l05.S0((String)((au2)match.a()).get(1)).toString());
               if (left == null) {
                  diagnostics.report(new Diagnostic(error, "Invalid left endpoint in usecase relation", "PLANTUML-E006"));
               } else {
                  Endpoint right = state.resolveEndpoint(l05.S0((String)((au2)match.a()).get(2)).toString());
                  if (right == null) {
                     diagnostics.report(new Diagnostic(error, "Invalid right endpoint in usecase relation", "PLANTUML-E006"));
                  } else {
                     // When the right endpoint resolves with kind "usecase", an undeclared left
                     // endpoint defaults to an actor; otherwise it defaults to a use case. An
                     // undeclared right endpoint always defaults to a use case.
                     state.ensureNode(left, q42.o(right.kind, "usecase") ? "actor" : "usecase", events);
                     q42.o(left.kind, "actor");
                     state.ensureNode(right, "usecase", events);
                     String from = left.id;
                     String to = right.id;
                     LineStyle lineStyle;
                     // Arrows made of dots are drawn dashed; every other arrow is drawn solid.
                     switch (arrow) {
                        case "..":
                        case ".>":
                        case "<.":
                        case "..>":
                        case "<..":
                           lineStyle = LineStyle.Dashed;
                           break;
                        default:
                           lineStyle = LineStyle.Solid;
                     }

                     ArrowMode arrows;
                     // "<|--" is given a head at the "from" end like "<--". "--", ".." and any other
                     // arrow get no head.
                     switch (arrow) {
                        case ".>":
                        case "-->":
                        case "..>":
                           arrows = ArrowMode.ToOnly;
                           break;
                        case "<.":
                        case "<--":
                        case "<..":
                        case "<|--":
                           arrows = ArrowMode.FromOnly;
                           break;
                        default:
                           arrows = ArrowMode.None;
                     }

                     // Edges get a 1.5 stroke. A 6-on, 4-off dash list is attached when the arrow
                     // tests against ".." and "." pass; otherwise the dash list is null.
                     EdgeStyle edgeStyle = new EdgeStyle(null, Float.valueOf(1.5F),
                        !l05.d0(arrow, "..", false) && !l05.e0(arrow, '.') ? null
                           : jc0.P(new Float[]{Float.valueOf(6.0F), Float.valueOf(4.0F)}), 9);
                     DeploymentRelation edge = new DeploymentRelation(from, to, edgeLabel, lineStyle, arrows, null, null, edgeStyle, null, 352);
                     // An edge that matches an existing one on from, to, line style, arrow mode
                     // and label is skipped without any event. So writing "User --> (Login)" twice
                     // yields one edge.
                     boolean duplicate = false;

                     for (int index = 0; index < edges.size(); index++) {
                        DeploymentRelation existing = (DeploymentRelation)edges.get(index);
                        if (q42.o(existing.from, edge.from) && q42.o(existing.to, edge.to) && existing.lineStyle == edge.lineStyle
                           && existing.arrows == edge.arrows && q42.o(existing.label, edge.label)) {
                           duplicate = true;
                           break;
                        }
                     }

                     if (!duplicate) {
                        edges.add(edge);
                        events.add(new RelationElement(edge));
                     }
                  }
               }
            }
         }
      }

      // Events gathered in this call are returned with the holder's current offset.
      return new DiagramResult(events, offset.value);
   }

   /**
    * Snapshots the parsed nodes, edges and clusters and builds the style hints from the current
    * direction and settings. It then overlays the skinparam styles and passes the result to the
    * drawer. Styles are rebuilt only when the settings differ from the map they were last built
    * from.
    */
   @Override
   public final ScopedResult resolveSpan(ScopeInput scope, long startOffset, boolean bodyEndSeen) {
      UseCaseParserState state = this.parserState;
      Collection nodeValues = state.nodes.values();
      List nodes = ic0.S0((Iterable)nodeValues);
      List edges = ic0.S0(state.edges);
      List clusters = state.buildClusters(null);
      DiagramStyle hints = new DiagramStyle(state.direction, state.styleSettings, 2);
      Map current = this.styleMap;
      Map settings = hints.settings;
      if (!q42.o(current, settings)) {
         this.styles = createStyles(this.styleMap = vs2.V(settings));
      }

      UseCaseStyle styleSet = this.styles;
      Iterable nodeIterable = (Iterable)nodes;
      ArrayList styledNodes = new ArrayList<>(jc0.w(nodeIterable, 10));

      // For each node, a value set in its kind style wins. A null value keeps the node's own fill,
      // stroke, text colour or line thickness.
      for (DeploymentNode node : (Iterable<DeploymentNode>)nodeIterable) {
         ShapeStyle shapeStyle = styleForNode(node, styleSet);
         NodeStyle style = node.style;
         ColorValue fill = shapeStyle.fill;
         if (fill == null) {
            fill = style.fill;
         }

         ColorValue stroke = shapeStyle.stroke;
         if (stroke == null) {
            stroke = style.stroke;
         }

         ColorValue text = shapeStyle.text;
         if (text == null) {
            text = style.text;
         }

         Float lineThickness = shapeStyle.lineThickness;
         if (lineThickness == null) {
            lineThickness = style.lineThickness;
         }

         // Only the style is replaced; the rest of the node is carried over from the original.
         styledNodes.add(DeploymentNode.copy(node, null, null, new NodeStyle(fill, stroke, lineThickness, text), null, 55));
      }

      Iterable edgeIterable = (Iterable)edges;
      ArrayList styledEdges = new ArrayList<>(jc0.w(edgeIterable, 10));

      for (DeploymentRelation edge : (Iterable<DeploymentRelation>)edgeIterable) {
         EdgeStyle edgeStyle = edge.style;
         ColorValue color;
         // edges attached to notes take the note stroke colour
         if (l05.d0(edge.from, "__note_", false)) {
            color = styleSet.note.stroke;
            if (color == null) {
               color = edgeStyle.color;
            }
         } else {
            // Other edges take the edge.color setting. When that setting is unset, an edge keeps
            // its own colour, so an arrowcolor of red recolours every non-note edge.
            color = styleSet.edgeColor;
            if (color == null) {
               color = edgeStyle.color;
            }
         }

         // Only the colour of the edge style is replaced; label, line style and arrows are kept.
         styledEdges.add(DeploymentRelation.copy(edge, null, null, null, EdgeStyle.copy(edgeStyle, color, null, null, 14), 383));
      }

      Iterable clusterIterable = (Iterable)clusters;
      ArrayList styledClusters = new ArrayList<>(jc0.w(clusterIterable, 10));

      // Clusters are converted recursively so nested clusters get their kind styles as well.
      for (ClusterNode cluster : (Iterable<ClusterNode>)clusterIterable) {
         styledClusters.add(convertNode(cluster, styleSet));
      }

      DeploymentDiagram model = new DeploymentDiagram(styledNodes, styledEdges, styledClusters, null, DiagramType.PLANTUML, hints);
      List restored = state.holder.getRestoredTasks();
      // Tasks restored by the holder are passed along with the model for the drawer to use.
      return this.diagramRenderer.draw(scope, startOffset, bodyEndSeen, model, restored);
   }

   @Override
   public final DiagramResult resolveDefault(boolean bodyEndSeen) {
      UseCaseParserState state = this.parserState;
      oo clusterStack = state.clusterStack;
      ArrayList events = new ArrayList<>();
      PendingNote pendingNote = state.pendingNote;
      Severity error = Severity.ERROR;
      if (pendingNote != null) {
         events.add(state.diagnosticEvent(new Diagnostic(error, "Unclosed usecase note block before end of PlantUML block", "PLANTUML-E006")));
         state.pendingNote = null;
      }

      String skinparamBlock = state.skinparamBlock;
      if (skinparamBlock != null) {
         // An unclosed skinparam block is reported as a warning, not an error, because only style
         // settings are lost.
         String message = FormatTemplates.concat("Unsupported or unclosed 'skinparam ", skinparamBlock, "' block ignored");
         events.add(state.diagnosticEvent(new Diagnostic(Severity.WARNING, message, "PLANTUML-W001")));
         state.skinparamBlock = null;
      }

      // All open clusters are dropped at once; one error is reported however many were open.
      if (!clusterStack.isEmpty()) {
         events.add(state.diagnosticEvent(new Diagnostic(error, "Unclosed usecase cluster body before end of PlantUML block", "PLANTUML-E006")));
         clusterStack.clear();
      }

      if (!bodyEndSeen) {
         events.add(state.diagnosticEvent(new Diagnostic(error, "Missing '@enduml' terminator", "PLANTUML-E001")));
      }

      long offset = ((LineOffset)state.holder.offset).value;
      return new DiagramResult(events, offset);
   }

   /**
    * Computes a cluster's box from its member nodes' bounds and from the boxes of its
    * sub-clusters. Sub-clusters are computed and stored first, so inner clusters enter
    * resultBounds before outer ones. For one member at (100,100) of size 80x40 with a 14-unit
    * title: min x = 78, min y = 62, max x = 202 and bottom = 158, giving origin (78,62) and size
    * 124x96.
    */
   public final Bounds layoutCluster(ClusterNode node, Map boundsById, LinkedHashMap resultBounds, UseCaseStyle styleSet) {
      String nodeId = node.id;
      ArrayList childBounds = new ArrayList<>();
      Iterable var7 = (Iterable)node.nodeIds;

      for (NodeId ref : (Iterable<NodeId>)var7) {
         // Member ids that have no bounds are skipped rather than failing.
         Bounds var10 = (Bounds)MapUtils.lookup(ref.id, boundsById);
         if (var10 != null) {
            childBounds.add(var10);
         }
      }

      // The list starts with the member node boxes; the sub-cluster boxes are then merged into it.
      ArrayList allBounds = new ArrayList<>(childBounds);
      Iterable var15 = (Iterable)node.children;
      ArrayList var13 = new ArrayList<>();

      for (ClusterNode child : (Iterable<ClusterNode>)var15) {
         Bounds var16 = this.layoutCluster(child, boundsById, resultBounds, styleSet);
         if (var16 != null) {
            var13.add(var16);
         }
      }

      ic0.g0(allBounds, var13);
      // A cluster with no member or sub-cluster bounds returns null, is stored nowhere, and is
      // skipped by its parent.
      if (allBounds.isEmpty()) {
         return null;
      } else {
         sj3 var17 = parseNodeHeader(node);
         String kind = (String)var17.a;
         String title = (String)var17.b;
         String label = l05.s0(title) ? nodeId : title;
         FontSpec font = applyFontSize(selectStyle(kind, styleSet), this.noteFont);
         Float maxWidth = 220.0F;
         // The title is measured in the kind's font and wrapped at 220 units; its height sets how
         // much space is reserved above the members.
         TextSize var20 = this.textBlockFactory.create(label, font, maxWidth);
         Iterator var11 = allBounds.iterator();
         if (var11.hasNext()) {
            float var12 = ((Bounds)var11.next()).origin.x;

            while (var11.hasNext()) {
               Bounds var21 = (Bounds)var11.next();
               var12 = Math.min(var12, var21.origin.x);
            }

            // 22 units of padding are added on the left; the same amount is added on the right
            // below.
            float minX = var12 - 22.0F;
            var11 = allBounds.iterator();
            if (var11.hasNext()) {
               float var22 = ((Bounds)var11.next()).origin.y;

               while (var11.hasNext()) {
                  Bounds var23 = (Bounds)var11.next();
                  var22 = Math.min(var22, var23.origin.y);
               }

               // leave room above the children for the title
               float minY = var22 - (var20.height + 24.0F);
               var11 = allBounds.iterator();
               if (var11.hasNext()) {
                  float var24 = ((Bounds)var11.next()).right();

                  while (var11.hasNext()) {
                     Bounds var25 = (Bounds)var11.next();
                     var24 = Math.max(var24, var25.right());
                  }

                  float maxX = var24 + 22.0F;
                  var11 = allBounds.iterator();
                  if (var11.hasNext()) {
                     float var26 = ((Bounds)var11.next()).bottom();

                     while (var11.hasNext()) {
                        Bounds var27 = (Bounds)var11.next();
                        var26 = Math.max(var26, var27.bottom());
                     }

                     // 18 units of padding are added below the lowest member, and the finished box
                     // is stored under the cluster id.
                     Bounds var28 = new Bounds(new Point2(minX, minY), new Size3(maxX - minX, var26 + 18.0F - minY));
                     MapUtils.store(nodeId, resultBounds, var28);
                     return var28;
                  } else {
                     Assertions.fail();
                     return null;
                  }
               } else {
                  Assertions.fail();
                  return null;
               }
            } else {
               Assertions.fail();
               return null;
            }
         } else {
            Assertions.fail();
            return null;
         }
      }
   }

   /**
    * Draws one cluster and then its sub-clusters, so nested boxes paint over their parent. A
    * cluster without bounds is skipped together with its whole subtree. Fill and stroke come from
    * the cluster's style, which convertNode already merged; when those are null the config
    * defaults are used. The text colour comes from the kind style or the default text colour.
    */
   public final void renderNode(ClusterNode node, Map boundsById, DrawingBuilder builder, UseCaseStyle styleSet) {
      String nodeId = node.id;
      ClusterDefaults style = node.style;
      Bounds bounds = (Bounds)MapUtils.lookup(nodeId, boundsById);
      if (bounds != null) {
         Point2 origin = bounds.origin;
         ColorValue fillColor = style.fill;
         StyleConfig config = this.styleConfig;
         int fill = fillColor != null ? fillColor.argb : config.defaultFill;
         ColorValue strokeColor = style.stroke;
         int stroke = strokeColor != null ? strokeColor.argb : config.defaultStroke;
         sj3 var9 = parseNodeHeader(node);
         String kind = (String)var9.a;
         String title = (String)var9.b;
         ShapeStyle var14 = selectStyle(kind, styleSet);
         ColorValue textColor = var14.text;
         int text = textColor != null ? textColor.argb : config.defaultText;
         // A shadow is drawn only when shadowing is explicitly TRUE. It is the same box shifted 4
         // units right and down, filled before the body so the body covers it.
         if (q42.o(var14.shadowing, Boolean.TRUE)) {
            float left = origin.x + 4.0F;
            float top = origin.y + 4.0F;
            float right = bounds.right() + 4.0F;
            float bottom = bounds.bottom() + 4.0F;
            Bounds shadow = new Bounds(new Point2(left, top), new Size3(right - left, bottom - top));
            builder.add(new FillRectCommand(shadow, this.defaultColor, 12.0F, 0));
         }

         builder.add(new FillRectCommand(bounds, fill, 12.0F, 0));
         Float lineThickness = style.lineThickness;
         // The outline defaults to 1.5 when the cluster has no line thickness.
         StrokeStyle var16 = new StrokeStyle(lineThickness != null ? lineThickness.floatValue() : 1.5F, null, 14);
         builder.add(new LineElement(bounds, var16, stroke, 12.0F, 1));
         String var17 = kind.toUpperCase(Locale.ROOT);
         // The title is the upper-cased kind, two spaces, then the title (or the id). For example,
         // "rectangle\nBilling" is drawn as "RECTANGLE  Billing".
         String var6 = var17 + "  " + (l05.s0(title) ? node.id : title);
         Point2 var10002 = new Point2(origin.x + 12.0F, origin.y + 8.0F);
         FontSpec font = applyFontSize(var14, this.noteFont);
         // The title starts 12 units in from the left edge and wraps at the width minus 24,
         // leaving 12 units of margin on each side.
         Float maxWidth = bounds.size.width - 24.0F;
         builder.add(
            new TextShape(
               var6,
               var10002,
               font,
               text,
               maxWidth,
               HAlign.Start,
               VerticalAlignment.Top,
               2,
               256
            )
         );

         for (ClusterNode child : (List<ClusterNode>)node.children) {
            this.renderNode(child, boundsById, builder, styleSet);
         }
      }
   }
}
