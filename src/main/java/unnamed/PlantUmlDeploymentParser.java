/*
 * Parses the body of a PlantUML deployment diagram one source line at a time into a shared
 * DeploymentState, then styles and draws what was collected. resolveLine handles each line and
 * returns the elements that line added: nodes, notes, relations, direction and skinparam changes,
 * and the closing '}' of cluster bodies. resolveDefault runs at the end of a block and reports and
 * clears anything still open, such as a note block, a skinparam block, a cluster body or a missing
 * '@enduml'. resolveSpan snapshots nodes, relations and clusters, builds a StyleSheet from the
 * skinparam properties, merges it into every element and passes the result to the DiagramDrawer
 * built in the constructor. The remaining helpers lay out and paint cluster frames, read typed
 * style values and compute arrow heads and overall bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlantUmlDeploymentParser implements DiagramPlugin {
   /**
    * Measures label text for layoutNode through create(text, font, maxWidth). The same instance is
    * handed to NodeSizing and to the DiagramDrawer, so all of them measure text the same way.
    */
   public final ComponentFactory host;
   /**
    * The single parse state shared by all three resolve methods. resolveLine adds to it,
    * resolveSpan reads snapshots of it, and resolveDefault clears whatever was left open.
    */
   public final DeploymentState state;
   /**
    * Theme-derived fallback colours. drawNode reads fillColor, strokeColor, textColor and
    * accentColor from here when a cluster or element style gives none.
    */
   public final RenderSettings style;
   /**
    * Fill used for the offset shadow that drawNode paints behind clusters whose element style is
    * bold.
    */
   public final int defaultColor;
   public final FontSpec titleFont;
   /**
    * Base font for cluster titles and captions, adjusted per kind by fontFor with any skinparam
    * family and size.
    */
   public final FontSpec bodyFont;
   public final FontSpec noteFont;
   /**
    * Not final because resolveSpan replaces it on every draw with a sheet built from the current
    * skinparams, and reset puts back an empty sheet.
    */
   public StyleSheet styles;
   public final DiagramDrawer renderer;

   /**
    * Builds the fallback colours from the theme and the fixed fonts, then wires a NodeSizing and a
    * DotLayoutEngine into the DiagramDrawer. The sizing and the layout share one sizeOf, so
    * measured node sizes and laid-out sizes agree.
    */
   public PlantUmlDeploymentParser(ComponentFactory host, DiagramTheme theme) {
      this.host = host;
      this.state = new DeploymentState();
      DefaultStyle defs = LayoutMetricsFactory.defaultStyle(theme);
      ColorScheme palette = theme.colors;
      this.style = new RenderSettings(
         palette.background,
         defs.nodeFill,
         defs.nodeStroke,
         palette.foreground,
         palette.surface,
         MathUtils.mix(0.12F, palette.accent),
         palette.accent,
         palette.foreground,
         defs.secondaryFill,
         defs.secondaryStroke,
         defs.secondaryText,
         palette.border,
         palette.foreground
      );
      int outline = palette.outline;
      // shadow colour: the outline's RGB with a fixed translucent alpha
      this.defaultColor = outline & 255 | ((ColorFormat.red(outline) & 255) << 16 | 0x38000000 | (ColorFormat.green(outline) & 255) << 8);
      this.titleFont = new FontSpec("sans-serif", 13.0F, 8);
      this.bodyFont = new FontSpec("sans-serif", 12.0F, 8);
      this.noteFont = new FontSpec("sans-serif", 11.0F, 12);
      this.styles = new StyleSheet(w71.a, null);
      // Nodes default to a 176 by 76 box. The labelTextOf reference lets the sizing measure a
      // node's label text, or its id when the label is empty.
      NodeSizing sizing = new NodeSizing(
         host,
         new Size(176.0F, 76.0F),
         180.0F,
         124.0F,
         56.0F,
         new MethodRef(1, this, PlantUmlDeploymentParser.class, "labelTextOf",
            "labelTextOf(Lcom/hrm/diagram/core/ir/Node;)Ljava/lang/String;", 0, 0, 18),
         new ParserCallback(this, 0),
         null,
         new ParserCallback(this, 1),
         128
      );
      Size defaultSize = new Size(176.0F, 76.0F);
      ComposableFunction styleFunction = new DeploymentStep(this, 0);
      // Binds sizeOf to the sizing instance above, so the layout engine asks the same object for
      // node sizes that the drawer was given.
      InstanceMethodRef sizeOf = new InstanceMethodRef(1, sizing, NodeSizing.class, "sizeOf",
         "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0);
      DotLayoutEngine sizePolicy = new DotLayoutEngine(defaultSize, sizeOf);
      IndexedLambda indexedLambda = new IndexedLambda(17);
      DefaultCallback indexedFunction = new DefaultCallback(14);
      DefaultCallback lastFunction = new DefaultCallback(16);
      DeploymentStep function = new DeploymentStep(this, 1);
      // The renderer receives both callbacks that hold this parser, so drawing can call back into
      // this instance.
      this.renderer = new DiagramDrawer(host, DiagramType.PLANTUML, sizing, sizePolicy, function, indexedLambda, indexedFunction, styleFunction, lastFunction);
   }

   @Override
   public final void reset() {
      // Only the style sheet and the renderer are reset here; the fields of state are not touched
      // by this method.
      this.styles = new StyleSheet(w71.a, null);
      this.renderer.reset();
   }

   @Override
   public final DiagramResult resolveLine(String line) {
      DeploymentState state = this.state;
      oo clusterStack = state.clusterStack;
      SkinParamHandler skinParams = state.skinParamHandler;
      MultiHolder context = state.context;
      // This runs before any early return, so the counter is advanced for blank and comment lines
      // as well.
      context.incrementCounter();
      SourceInfo source = (SourceInfo) context.primary;
      DiagnosticSink diagnostics = (DiagnosticSink) context.secondary;
      String body = l05.S0(line).toString();
      // Blank lines and lines that s05.Y matches against the ' and // comment markers are dropped
      // here. Because this check comes before the note check, such lines inside a note block are
      // never added to the note text.
      if (body.length() == 0 || s05.Y(body, "'", false) || s05.Y(body, "//", false)) {
         return context.createSnapshotState();
      }

      // While a multi-line note is open, every line is taken as note text until a terminator
      // arrives, so keywords such as 'node' or '}' inside a note are not parsed.
      PendingNote pendingNote = state.pendingNote;
      if (pendingNote != null) {
         List lines = pendingNote.lines;
         // Both terminators are matched case-insensitively, so 'End Note' and 'ENDNOTE' also close
         // the block.
         if (!body.equalsIgnoreCase("end note") && !body.equalsIgnoreCase("endnote")) {
            lines.add(body);
            return context.createSnapshotState();
         }

         state.pendingNote = null;
         ArrayList out = new ArrayList<>();
         // The collected lines are joined with newlines and passed through l05.S0. A block whose
         // joined text ends up empty is reported as E009 instead of creating a note.
         String noteText = l05.S0(ic0.t0((Iterable) lines, "\n", null, null, null, 62)).toString();
         if (noteText.length() == 0) {
            out.add(state.wrapDiagnostic(new Diagnostic(Severity.ERROR, "Empty deployment note block", "PLANTUML-E009")));
         } else if (pendingNote.target != null) {
            // A note opened with 'note <side> of <id>' keeps its target and side. A note opened by
            // a bare 'note' has no target and becomes a floating note.
            state.addNote(pendingNote.target, pendingNote.position, noteText, out);
         } else {
            state.addFloatingNote(noteText, out);
         }

         return new DiagramResult(out, source.offset);
      }

      // Inside a skinparam block, '}' only closes that block, so it never pops the cluster stack.
      // Every other line goes to the block handler for the kind recorded when the block was
      // opened.
      String openBlockKind = skinParams.openBlock;
      if (openBlockKind != null) {
         if (body.equals("}")) {
            skinParams.openBlock = null;
            return context.createSnapshotState();
         }
         return skinParams.handleBlockLine(openBlockKind, body);
      }

      // A bare '}' closes the innermost cluster body. With no open cluster, an error result is
      // returned.
      if (body.equals("}")) {
         if (clusterStack.isEmpty()) {
            return state.errorResult("Unmatched '}' in PlantUML deployment body");
         }
         clusterStack.removeLast();
         return context.createSnapshotState();
      }

      ArrayList out = new ArrayList<>();
      // Skinparam lines go to the handler, which may record an open block for the following lines.
      if (s05.Y(body, "skinparam", true)) {
         return skinParams.handleSkinparam(body);
      }

      // Direction lines only set state.direction and return an empty out; the direction is read
      // later when resolveSpan builds the DiagramStyle.
      if (body.equalsIgnoreCase("left to right direction")) {
         state.direction = Direction.LR;
      } else if (body.equalsIgnoreCase("right to left direction")) {
         state.direction = Direction.RL;
      } else if (body.equalsIgnoreCase("top to bottom direction")) {
         state.direction = Direction.TB;
      } else if (body.equalsIgnoreCase("bottom to top direction")) {
         state.direction = Direction.BT;
      } else if (s05.Y(body, "[", false)) {
         state.addActorOrArtifact("artifact " + body, "artifact", out);
      } else if (s05.Y(body, "actor ", true)) {
         state.addActorOrArtifact(body, "actor", out);
      } else if (s05.Y(body, "actor/", true)) {
         state.addActorOrArtifact("actor " + FormatUtils.removePrefix(body, "actor/"), "actor", out);
      } else if (s05.Y(body, "artifact ", true)) {
         state.addActorOrArtifact(body, "artifact", out);
      } else if (s05.Y(body, "database ", true)) {
         state.addTypedNode(body, "database", out);
      } else if (s05.Y(body, "storage ", true)) {
         state.addTypedNode(body, "storage", out);
      } else if (s05.Y(body, "queue ", true)) {
         state.addTypedNode(body, "queue", out);
      } else if (s05.Y(body, "node ", true)) {
         state.addTypedNode(body, "node", out);
      } else if (s05.Y(body, "cloud ", true)) {
         state.addTypedNode(body, "cloud", out);
      } else if (s05.Y(body, "frame ", true)) {
         state.addTypedNode(body, "frame", out);
      } else if (s05.Y(body, "package ", true)) {
         state.addTypedNode(body, "package", out);
      } else if (s05.Y(body, "note ", true) || body.equalsIgnoreCase("note")) {
         // Matches for example 'note left of web : cache here', giving side 'left', target 'web'
         // and text 'cache here'. The target is limited to letters, digits and '_', '.', ':' and
         // '-'.
         Matcher noteAttachedInlineMatcher = MapUtils.matcherOf(
            66, "^note\\s+(left|right|top|bottom)\\s+of\\s+([A-Za-z0-9_.:-]+)\\s*:\\s*(.+)$", body
         );
         cu2 noteAttachedInline = !noteAttachedInlineMatcher.matches() ? null : new cu2(noteAttachedInlineMatcher, body);
         if (noteAttachedInline != null) {
            String target = (String) ((au2) noteAttachedInline.a()).get(2);
            // The target id is validated and created if absent before the note is attached, so a
            // note can refer to a node that has not been declared yet.
            NodeId.validate(target);
            state.ensureNode(target);
            // The side is lower-cased with Locale.ROOT, so 'LEFT' and 'left' are stored the same
            // way regardless of the system locale.
            String position = ((String) ((au2) noteAttachedInline.a()).get(1)).toLowerCase(Locale.ROOT);
            state.addNote(target, position, l05.S0((String) ((au2) noteAttachedInline.a()).get(3)).toString(), out);
         } else {
            Matcher noteAttachedStartMatcher = MapUtils.matcherOf(
               66, "^note\\s+(left|right|top|bottom)\\s+of\\s+([A-Za-z0-9_.:-]+)\\s*$", body
            );
            cu2 noteAttachedStart = !noteAttachedStartMatcher.matches() ? null : new cu2(noteAttachedStartMatcher, body);
            if (noteAttachedStart != null) {
               String target = (String) ((au2) noteAttachedStart.a()).get(2);
               NodeId.validate(target);
               state.ensureNode(target);
               String position = ((String) ((au2) noteAttachedStart.a()).get(1)).toLowerCase(Locale.ROOT);
               // Opens a multi-line note. The text arrives on later lines and is only added when
               // 'end note' or 'endnote' is seen.
               state.pendingNote = new PendingNote(target, position);
            } else {
               // A quoted one-line floating note such as note "Backup nightly". The quotes are not
               // part of the captured text.
               Matcher noteStandaloneInlineMatcher = MapUtils.matcherOf(66, "^note\\s+\"([^\"]+)\"$", body);
               cu2 noteStandaloneInline = !noteStandaloneInlineMatcher.matches() ? null : new cu2(noteStandaloneInlineMatcher, body);
               if (noteStandaloneInline != null) {
                  state.addFloatingNote((String) ((au2) noteStandaloneInline.a()).get(1), out);
               } else if (body.equalsIgnoreCase("note")) {
                  // A bare 'note' opens a floating block, marked with position "standalone" and no
                  // target.
                  state.pendingNote = new PendingNote(null, "standalone");
               } else {
                  // Unrecognised note syntax goes to the shared diagnostics sink rather than to
                  // out, so this line returns an empty element list.
                  diagnostics.add(new Diagnostic(Severity.ERROR, "Invalid PlantUML deployment note syntax", "PLANTUML-E009"));
               }
            }
         }
      } else {
         // Any other line must contain a relation operator. The loop stops at the first operator
         // from RELATION_OPERATORS that l05.d0 accepts, so the order of that list decides which
         // operator wins when one operator contains another.
         String found = null;
         for (Object candidate : DeploymentState.RELATION_OPERATORS) {
            if (l05.d0(body, (String) candidate, false)) {
               found = (String) candidate;
               break;
            }
         }

         if (found == null) {
            // A line with no keyword and no operator ends the dispatch with an error result naming
            // the statement.
            return state.errorResult("Unsupported PlantUML deployment statement: " + body);
         }

         ArrayList relations = state.relations;
         String operator = null;
         for (Object candidate : DeploymentState.RELATION_OPERATORS) {
            if (l05.d0(body, (String) candidate, false)) {
               operator = (String) candidate;
               break;
            }
         }

         if (operator != null) {
            // Only the first ':' separates the relation from its label. For 'web --> db : uses
            // JDBC', left is 'web --> db' and the label is 'uses JDBC'; a missing or blank label
            // leaves label null.
            List parts = l05.I0(body, new String[]{":"}, 2, 2);
            String left = l05.S0((String) parts.get(0)).toString();
            String labelPart = (String) ic0.q0(1, parts);
            TextLabel label = null;
            if (labelPart != null) {
               String labelText = l05.S0(labelPart).toString();
               if (labelText.length() > 0) {
                  label = new TextLabel(labelText);
               }
            }

            // The operator is quoted so characters such as '.' are matched literally. The lazy
            // groups split at the operator's first occurrence, so 'web --> db' gives 'web' and
            // 'db'.
            Pattern pattern = Pattern.compile("^(.*?)\\s*" + Pattern.quote(operator) + "\\s*(.*?)$");
            Matcher matcher = pattern.matcher(left);
            cu2 relationMatch = !matcher.matches() ? null : new cu2(matcher, left);
            if (relationMatch == null) {
               diagnostics.add(new Diagnostic(Severity.ERROR, "Invalid PlantUML deployment relation", "PLANTUML-E009"));
            } else {
               String from = DeploymentState.normalizeId(l05.S0((String) ((au2) relationMatch.a()).get(1)).toString());
               String to = DeploymentState.normalizeId(l05.S0((String) ((au2) relationMatch.a()).get(2)).toString());
               // normalizeId may reject either side. In that case no nodes are created and an
               // endpoint error is reported.
               if (from != null && to != null) {
                  state.ensureNode(from);
                  state.ensureNode(to);
                  // Only the three dotted operators give a dashed line; every other operator is
                  // solid.
                  LineStyleKind kind = operator.equals("..") || operator.equals("..>") || operator.equals("<..")
                     ? LineStyleKind.Dashed
                     : LineStyleKind.Solid;
                  ArrowDirection direction;
                  // '-->' and '..>' point at the target, '<--' and '<..' point back at the source,
                  // and any other operator, such as '--' or '..', has no arrowhead.
                  switch (operator) {
                     case "-->":
                     case "..>":
                        direction = ArrowDirection.ToOnly;
                        break;
                     case "<--":
                     case "<..":
                        direction = ArrowDirection.FromOnly;
                        break;
                     default:
                        direction = ArrowDirection.None;
                        break;
                  }

                  // Every relation starts with the same fixed colour and a width of 1.5. A 6-on,
                  // 4-off dash pattern is added only when l05.d0 finds '..' in the operator.
                  // resolveSpan may later replace the colour.
                  EdgeDefaults edgeStyle = new EdgeDefaults(
                     new ColorValue(-11243910),
                     Float.valueOf(1.5F),
                     l05.d0(operator, "..", false) ? jc0.P(new Float[]{Float.valueOf(6.0F), Float.valueOf(4.0F)}) : null,
                     8
                  );
                  DeploymentRelation relation = new DeploymentRelation(from, to, label, kind, direction, null, null, edgeStyle, null, 352);
                  // A relation counts as a duplicate when from, to, kind, direction and label all
                  // match an existing one. Style is not compared, so repeating a line adds nothing
                  // and returns no element.
                  boolean exists = false;
                  for (Object element : relations) {
                     DeploymentRelation other = (DeploymentRelation) element;
                     if (q42.o(other.from, relation.from)
                        && q42.o(other.to, relation.to)
                        && other.kind == relation.kind
                        && other.direction == relation.direction
                        && q42.o(other.label, relation.label)) {
                        exists = true;
                        break;
                     }
                  }

                  if (!exists) {
                     relations.add(relation);
                     out.add(new RelationElement(relation));
                  }
               } else {
                  diagnostics.add(new Diagnostic(Severity.ERROR, "Invalid PlantUML deployment relation endpoint", "PLANTUML-E009"));
               }
            }
         }
      }

      return new DiagramResult(out, source.offset);
   }

   @Override
   public final ScopedResult resolveSpan(ScopeInput input, long time, boolean flag) {
      DeploymentState state = this.state;
      Collection nodeValues = state.nodes.values();
      List nodes = ic0.S0((Iterable) nodeValues);
      List relations = ic0.S0(state.relations);
      List clusters = state.collectClusters(null);
      LinkedHashMap skinparams = state.skinparams;
      // The direction and skinparam map are wrapped here; properties is the key-to-string map that
      // all the colorOf, floatOf and stringOf lookups below read from.
      DiagramStyle diagramStyle = new DiagramStyle(state.direction, skinparams, 2);
      Map properties = diagramStyle.properties;
      // One ElementStyle for each of the ten element kinds. Fill, stroke and text colours use
      // literal 'plantuml.deployment.style.<kind>.*' keys, while font size, family, stroke width
      // and bold use the DeploymentState key helpers. Keys that are missing or unparseable give
      // null fields, which later fall back to each element's own style.
      sj3[] entries = new sj3[]{
         new sj3(
            "actor",
            new ElementStyle(
               colorOf("plantuml.deployment.style.actor.fill", properties),
               colorOf("plantuml.deployment.style.actor.stroke", properties),
               colorOf("plantuml.deployment.style.actor.text", properties),
               floatOf(DeploymentState.fontSizeKey("actor"), properties),
               stringOf(DeploymentState.fontFamilyKey("actor"), properties),
               floatOf(DeploymentState.strokeWidthKey("actor"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("actor")))
            )
         ),
         new sj3(
            "artifact",
            new ElementStyle(
               colorOf("plantuml.deployment.style.artifact.fill", properties),
               colorOf("plantuml.deployment.style.artifact.stroke", properties),
               colorOf("plantuml.deployment.style.artifact.text", properties),
               floatOf(DeploymentState.fontSizeKey("artifact"), properties),
               stringOf(DeploymentState.fontFamilyKey("artifact"), properties),
               floatOf(DeploymentState.strokeWidthKey("artifact"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("artifact")))
            )
         ),
         new sj3(
            "database",
            new ElementStyle(
               colorOf("plantuml.deployment.style.database.fill", properties),
               colorOf("plantuml.deployment.style.database.stroke", properties),
               colorOf("plantuml.deployment.style.database.text", properties),
               floatOf(DeploymentState.fontSizeKey("database"), properties),
               stringOf(DeploymentState.fontFamilyKey("database"), properties),
               floatOf(DeploymentState.strokeWidthKey("database"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("database")))
            )
         ),
         new sj3(
            "storage",
            new ElementStyle(
               colorOf("plantuml.deployment.style.storage.fill", properties),
               colorOf("plantuml.deployment.style.storage.stroke", properties),
               colorOf("plantuml.deployment.style.storage.text", properties),
               floatOf(DeploymentState.fontSizeKey("storage"), properties),
               stringOf(DeploymentState.fontFamilyKey("storage"), properties),
               floatOf(DeploymentState.strokeWidthKey("storage"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("storage")))
            )
         ),
         new sj3(
            "queue",
            new ElementStyle(
               colorOf("plantuml.deployment.style.queue.fill", properties),
               colorOf("plantuml.deployment.style.queue.stroke", properties),
               colorOf("plantuml.deployment.style.queue.text", properties),
               floatOf(DeploymentState.fontSizeKey("queue"), properties),
               stringOf(DeploymentState.fontFamilyKey("queue"), properties),
               floatOf(DeploymentState.strokeWidthKey("queue"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("queue")))
            )
         ),
         new sj3(
            "note",
            new ElementStyle(
               colorOf("plantuml.deployment.style.note.fill", properties),
               colorOf("plantuml.deployment.style.note.stroke", properties),
               colorOf("plantuml.deployment.style.note.text", properties),
               floatOf(DeploymentState.fontSizeKey("note"), properties),
               stringOf(DeploymentState.fontFamilyKey("note"), properties),
               floatOf(DeploymentState.strokeWidthKey("note"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("note")))
            )
         ),
         new sj3(
            "package",
            new ElementStyle(
               colorOf("plantuml.deployment.style.package.fill", properties),
               colorOf("plantuml.deployment.style.package.stroke", properties),
               colorOf("plantuml.deployment.style.package.text", properties),
               floatOf(DeploymentState.fontSizeKey("package"), properties),
               stringOf(DeploymentState.fontFamilyKey("package"), properties),
               floatOf(DeploymentState.strokeWidthKey("package"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("package")))
            )
         ),
         new sj3(
            "frame",
            new ElementStyle(
               colorOf("plantuml.deployment.style.frame.fill", properties),
               colorOf("plantuml.deployment.style.frame.stroke", properties),
               colorOf("plantuml.deployment.style.frame.text", properties),
               floatOf(DeploymentState.fontSizeKey("frame"), properties),
               stringOf(DeploymentState.fontFamilyKey("frame"), properties),
               floatOf(DeploymentState.strokeWidthKey("frame"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("frame")))
            )
         ),
         new sj3(
            "cloud",
            new ElementStyle(
               colorOf("plantuml.deployment.style.cloud.fill", properties),
               colorOf("plantuml.deployment.style.cloud.stroke", properties),
               colorOf("plantuml.deployment.style.cloud.text", properties),
               floatOf(DeploymentState.fontSizeKey("cloud"), properties),
               stringOf(DeploymentState.fontFamilyKey("cloud"), properties),
               floatOf(DeploymentState.strokeWidthKey("cloud"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("cloud")))
            )
         ),
         new sj3(
            "node",
            new ElementStyle(
               colorOf("plantuml.deployment.style.node.fill", properties),
               colorOf("plantuml.deployment.style.node.stroke", properties),
               colorOf("plantuml.deployment.style.node.text", properties),
               floatOf(DeploymentState.fontSizeKey("node"), properties),
               stringOf(DeploymentState.fontFamilyKey("node"), properties),
               floatOf(DeploymentState.strokeWidthKey("node"), properties),
               TextStyles.parseBoolean((String) properties.get(DeploymentState.boldKey("node")))
            )
         )
      };
      Map elements = vs2.I(entries);
      // The edge colour is a separate key. It stays null when unset, so relations keep their own
      // colour.
      StyleSheet styleSheet = new StyleSheet(elements, colorOf("plantuml.deployment.style.edge.color", properties));
      // Stored so that later layout and drawing calls can be given the same sheet that styled this
      // snapshot.
      this.styles = styleSheet;

      ArrayList styledNodes = new ArrayList<>(jc0.w((Iterable) nodes, 10));
      for (DeploymentNode node : (Iterable<DeploymentNode>) nodes) {
         // A node is matched to its kind style through its 'plantuml.deployment.kind' tag. Nodes
         // whose tag has no entry are passed through unchanged.
         ElementStyle elementStyle = (ElementStyle) elements.get((String) node.tags.get("plantuml.deployment.kind"));
         if (elementStyle != null) {
            ElementDecoration decoration = node.style;
            ColorValue fill = elementStyle.fill;
            // Each field is merged separately: a style value wins and a null one keeps the node's
            // own value, so a skinparam that sets only the fill leaves stroke, text and width as
            // they were.
            if (fill == null) {
               fill = decoration.fill;
            }

            ColorValue stroke = elementStyle.stroke;
            if (stroke == null) {
               stroke = decoration.stroke;
            }

            ColorValue text = elementStyle.text;
            if (text == null) {
               text = decoration.text;
            }

            Float strokeWidth = elementStyle.strokeWidth;
            if (strokeWidth == null) {
               strokeWidth = decoration.strokeWidth;
            }

            node = DeploymentNode.copy(node, null, null, new ElementDecoration(fill, stroke, strokeWidth, text), null, 55);
         }

         styledNodes.add(node);
      }

      ArrayList styledRelations = new ArrayList<>(jc0.w((Iterable) relations, 10));
      for (DeploymentRelation relation : (Iterable<DeploymentRelation>) relations) {
         EdgeDefaults edgeStyle = relation.style;
         ColorValue strokeColor;
         // note connectors take the note stroke, other edges the edge colour
         if (l05.d0(relation.from, "__note_", false)) {
            ElementStyle noteStyle = (ElementStyle) elements.get("note");
            // When the note style or its stroke is missing, the connector keeps its original
            // colour.
            if (noteStyle != null) {
               strokeColor = noteStyle.stroke;
               if (strokeColor == null) {
                  strokeColor = edgeStyle.color;
               }
            } else {
               strokeColor = edgeStyle.color;
            }
         } else {
            strokeColor = styleSheet.edgeColor;
            if (strokeColor == null) {
               strokeColor = edgeStyle.color;
            }
         }

         // Only the colour is replaced; dash pattern, width and every other relation field are
         // copied unchanged.
         styledRelations.add(DeploymentRelation.copy(relation, null, null, null, EdgeDefaults.copy(edgeStyle, strokeColor, null, null, 14), 383));
      }

      ArrayList styledClusters = new ArrayList<>(jc0.w((Iterable) clusters, 10));
      for (ClusterNode cluster : (Iterable<ClusterNode>) clusters) {
         // Cluster styling recurses into nested clusters through applyNodeStyle.
         styledClusters.add(applyNodeStyle(cluster, styleSheet));
      }

      DeploymentDiagram diagram = new DeploymentDiagram(styledNodes, styledRelations, styledClusters, null, DiagramType.PLANTUML, diagramStyle);
      // The restored tasks are passed with the diagram so the renderer can take them into account
      // when drawing.
      List restoredTasks = state.context.getRestoredTasks();
      return this.renderer.draw(input, time, flag, diagram, restoredTasks);
   }

   @Override
   public final DiagramResult resolveDefault(boolean terminated) {
      DeploymentState state = this.state;
      oo clusterStack = state.clusterStack;
      SkinParamHandler skinParams = state.skinParamHandler;
      List result = new ArrayList();
      if (state.pendingNote != null) {
         // A note block still open at the end is reported and dropped, and its collected text is
         // never added.
         result.add(state.wrapDiagnostic(new Diagnostic(Severity.ERROR, "Unclosed deployment note block before end of PlantUML block", "PLANTUML-E009")));
         state.pendingNote = null;
      }

      String openBlock = skinParams.openBlock;
      if (openBlock != null) {
         // An open skinparam block is only a warning; its kind is named in the message.
         result.add(
            state.wrapDiagnostic(
               new Diagnostic(Severity.WARNING, "Unsupported or unclosed 'skinparam " + openBlock + "' block ignored", "PLANTUML-W001")
            )
         );
         skinParams.openBlock = null;
      }

      if (!clusterStack.isEmpty()) {
         // Clusters still open when the block ends are reported once and the whole stack is
         // emptied.
         result.add(state.wrapDiagnostic(new Diagnostic(Severity.ERROR, "Unclosed deployment cluster body before end of PlantUML block", "PLANTUML-E009")));
         clusterStack.clear();
      }

      if (!terminated) {
         result.add(state.wrapDiagnostic(new Diagnostic(Severity.ERROR, "Missing '@enduml' terminator", "PLANTUML-E001")));
      }

      // The diagnostics are returned at the current source offset, like the results of
      // resolveLine.
      return new DiagramResult(result, ((SourceInfo) state.context.primary).offset);
   }

   /**
    * Computes a cluster's box around its laid-out members and child clusters, plus room for a
    * header and padding. Children are laid out first through recursion, so every nested cluster's
    * box is stored in clusterLayouts before its parent's. Members missing from nodeLayouts are
    * ignored.
    */
   public final Bounds layoutNode(ClusterNode cluster, Map nodeLayouts, LinkedHashMap clusterLayouts, StyleSheet styles) {
      List memberIds = cluster.memberIds;
      String id = cluster.id;
      ArrayList memberBounds = new ArrayList<>();
      for (NodeId memberId : (Iterable<NodeId>) memberIds) {
         Bounds bounds = (Bounds) MapUtils.lookup(memberId.value, nodeLayouts);
         if (bounds != null) {
            memberBounds.add(bounds);
         }
      }

      ArrayList allBounds = new ArrayList<>(memberBounds);
      ArrayList childBounds = new ArrayList<>();
      for (ClusterNode child : (Iterable<ClusterNode>) cluster.children) {
         Bounds bounds = layoutNode(child, nodeLayouts, clusterLayouts, styles);
         if (bounds != null) {
            childBounds.add(bounds);
         }
      }

      ic0.g0(allBounds, childBounds);
      // When allBounds is empty after ic0.g0 has run, the cluster gets no box: null is returned
      // and nothing is stored for its id.
      if (allBounds.isEmpty()) {
         return null;
      }

      sj3 kindAndLabel = kindAndLabel(cluster);
      String kind = (String) kindAndLabel.a;
      String label = (String) kindAndLabel.b;
      // The title measured is the label, or the id when l05.s0 holds for the label. Its width is
      // capped at 220.
      String displayId = l05.s0(label) ? id : label;
      FontSpec font = fontFor((ElementStyle) styles.elements.get(kind.toLowerCase(Locale.ROOT)), this.bodyFont);
      Float maxWidth = 220.0F;
      TextSize textSize = this.host.create(displayId, font, maxWidth);
      // A 'node' cluster reserves a taller header because of its 3D box, and other kinds reserve
      // 26 plus the text height. For example, text 16 high gives a node header of max(50, 46) =
      // 50, with 24 of side and bottom padding, and a frame header of 42 with 20 at the sides and
      // 18 at the bottom.
      float headerH = kind.equalsIgnoreCase("node")
         ? Math.max(textSize.height + 34.0F, 46.0F)
         : 26.0F + textSize.height;
      float hx = kind.equalsIgnoreCase("node") ? 24.0F : 20.0F;
      float hb = kind.equalsIgnoreCase("node") ? 24.0F : 18.0F;

      Iterator iterator = allBounds.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float minX = ((Bounds) iterator.next()).origin.x;
      while (iterator.hasNext()) {
         minX = Math.min(minX, ((Bounds) iterator.next()).origin.x);
      }

      // The box starts hx to the left of the leftmost member and headerH above the topmost one, so
      // the header sits above the contents.
      float x = minX - hx;
      iterator = allBounds.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float minY = ((Bounds) iterator.next()).origin.y;
      while (iterator.hasNext()) {
         minY = Math.min(minY, ((Bounds) iterator.next()).origin.y);
      }

      float y = minY - headerH;
      iterator = allBounds.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float maxX = ((Bounds) iterator.next()).right();
      while (iterator.hasNext()) {
         maxX = Math.max(maxX, ((Bounds) iterator.next()).right());
      }

      // The right edge is the larger of the padded content and the title width plus 62. With
      // members spanning x 100 to 300, a node x of 76 and a title 80 wide, right = max(324, 218) =
      // 324.
      float right = Math.max(maxX + hx, textSize.width + x + 62.0F);
      iterator = allBounds.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float maxY = ((Bounds) iterator.next()).bottom();
      while (iterator.hasNext()) {
         maxY = Math.max(maxY, ((Bounds) iterator.next()).bottom());
      }

      // Continuing the example with members spanning y 200 to 400 and a header of 50: the box is
      // at (76, 150) with size 248 by 274. It is stored under the cluster id and also returned to
      // the parent call.
      Bounds bounds = new Bounds(new Point2(x, y), new Size(right - x, maxY + hb - y));
      MapUtils.storeBounds(id, clusterLayouts, bounds);
      return bounds;
   }

   /**
    * Paints one cluster and then its children. It looks up the box under the cluster id in the
    * given map; a cluster without a box is skipped together with all of its nested clusters.
    */
   public final void drawNode(ClusterNode cluster, Map nodeLayouts, DrawingBuilder d, StyleSheet styles) {
      String id = cluster.id;
      List children = cluster.children;
      ClusterDefaults clusterStyle = cluster.style;
      Bounds bounds = (Bounds) MapUtils.lookup(id, nodeLayouts);
      if (bounds == null) {
         return;
      }

      Point2 origin = bounds.origin;
      ColorValue fillColor = clusterStyle.fill;
      Float strokeWidth = clusterStyle.strokeWidth;
      RenderSettings settings = this.style;
      // The cluster's own colours, already merged by applyNodeStyle, win; without them the theme
      // fill and stroke are used.
      int fill = fillColor != null ? fillColor.argb : settings.fillColor;
      ColorValue strokeColor = clusterStyle.stroke;
      int stroke = strokeColor != null ? strokeColor.argb : settings.strokeColor;
      sj3 kindAndLabel = kindAndLabel(cluster);
      String kind = (String) kindAndLabel.a;
      String label = (String) kindAndLabel.b;
      Locale locale = Locale.ROOT;
      ElementStyle elementSty = (ElementStyle) styles.elements.get(kind.toLowerCase(locale));
      HAlign start = HAlign.Start;
      int shadowColor = this.defaultColor;
      FontSpec bodyFont = this.bodyFont;
      // Clusters whose kind is 'node' are drawn as a 3D box with a 10-unit depth. Every other kind
      // is drawn as a dashed rounded frame with a captioned header lane.
      if (kind.equalsIgnoreCase("node")) {
         String title = !l05.s0(label) ? label : id;
         float lineWidth = strokeWidth != null ? strokeWidth.floatValue() : 1.5F;
         StrokeStyle outline = new StrokeStyle(lineWidth, null, 14);
         ColorValue textColorValue;
         int textColor;
         if (elementSty != null && (textColorValue = elementSty.text) != null) {
            textColor = textColorValue.argb;
         } else {
            textColor = settings.textColor;
         }

         FontSpec serviceFont = fontFor(elementSty, bodyFont);
         // The bold flag is used only for the shadow; it does not change the title font.
         boolean bold = elementSty != null ? q42.o(elementSty.bold, Boolean.TRUE) : false;
         float x = origin.x;
         float y = origin.y;
         // The front face starts 10 below the box top and ends 10 left of its right edge, leaving
         // room for the top and side faces.
         float top = y + 10.0F;
         float right = bounds.right() - 10.0F;
         float bottom = bounds.bottom();
         float width = right - x;
         // front face of the 3D box, below the top face and left of the side face
         Bounds shape = new Bounds(new Point2(x, top), new Size(width, bottom - top));
         // The shadow is the front face moved 4 right and 4 down. It is added before the faces so
         // they paint over it.
         if (bold) {
            float shadowX = x + 4.0F;
            float shadowY = top + 4.0F;
            float shadowRight = shape.right() + 4.0F;
            float shadowBottom = shape.bottom() + 4.0F;
            Bounds shadow = new Bounds(new Point2(shadowX, shadowY), new Size(shadowRight - shadowX, shadowBottom - shadowY));
            d.add(new FillRectCommand(shadow, shadowColor, 6.0F, 0));
         }

         EmptySegment close = EmptySegment.INSTANCE;
         // Top face: from the front face's top-left corner up to (x + 10, y), across to the box's
         // right edge, and back down to the front face's top-right corner.
         Path2 fold = new Path2(
            jc0.P(
               new PathSegment[]{
                  new MoveTo(new Point2(x, top)),
                  new LineTo(new Point2(x + 10.0F, y)),
                  new LineTo(new Point2(bounds.right(), y)),
                  new LineTo(new Point2(shape.right(), top)),
                  close
               }
            )
         );
         // Right side face: from the front face's top-right corner up to the box's top-right
         // corner, down to 10 above its bottom, and back to the front face's bottom-right corner.
         Path2 foldBackShadow = new Path2(
            jc0.P(
               new PathSegment[]{
                  new MoveTo(new Point2(shape.right(), top)),
                  new LineTo(new Point2(bounds.right(), y)),
                  new LineTo(new Point2(bounds.right(), bounds.bottom() - 10.0F)),
                  new LineTo(new Point2(shape.right(), shape.bottom())),
                  close
               }
            )
         );
         // All three fills are added before the three outlines, so no fill covers an edge that has
         // already been drawn.
         d.add(new FillRectCommand(shape, fill, 6.0F, 0));
         d.add(new CircleShape(fold, fill, 0));
         d.add(new CircleShape(foldBackShadow, fill, 0));
         d.add(new LineElement(shape, outline, stroke, 6.0F, 1));
         d.add(new ArrowPathShape(fold, new StrokeStyle(lineWidth, null, 14), stroke, 1));
         d.add(new ArrowPathShape(foldBackShadow, new StrokeStyle(lineWidth, null, 14), stroke, 1));
         // The title is inset 14 on each side of the front face and starts 12 below its top edge.
         Float titleWidth = width - 28.0F;
         d.add(
            new TextShape(
               title,
               new Point2(x + 14.0F, top + 12.0F),
               serviceFont,
               textColor,
               titleWidth,
               start,
               VerticalAlignment.Top,
               4,
               256
            )
         );
         // Child clusters are drawn after the parent's faces and title, so they paint on top of
         // it.
         for (ClusterNode child : (List<ClusterNode>) children) {
            this.drawNode(child, nodeLayouts, d, styles);
         }
      } else {
         // Frames use a 7-on, 5-off dash and keep the cluster's stroke width, or 1.5 when it has
         // none.
         StrokeStyle dashed = new StrokeStyle(
            strokeWidth != null ? strokeWidth.floatValue() : 1.5F,
            jc0.P(new Float[]{Float.valueOf(7.0F), Float.valueOf(5.0F)}),
            12
         );
         if (elementSty != null ? q42.o(elementSty.bold, Boolean.TRUE) : false) {
            float shadowX = origin.x + 4.0F;
            float shadowY = origin.y + 4.0F;
            float shadowRight = bounds.right() + 4.0F;
            float shadowBottom = bounds.bottom() + 4.0F;
            Bounds shadow = new Bounds(new Point2(shadowX, shadowY), new Size(shadowRight - shadowX, shadowBottom - shadowY));
            // The shadow covers the whole frame moved 4 right and 4 down, with the same 14 corner
            // radius as the frame.
            d.add(new FillRectCommand(shadow, shadowColor, 14.0F, 0));
         }

         d.add(new FillRectCommand(bounds, fill, 14.0F, 0));
         d.add(new LineElement(bounds, dashed, stroke, 14.0F, 1));
         ElementStyle textStyle = (ElementStyle) styles.elements.get(kind.toLowerCase(locale));
         ColorValue textColorValue;
         int labelColor;
         if (textStyle != null && (textColorValue = textStyle.text) != null) {
            labelColor = textColorValue.argb;
         } else {
            labelColor = settings.textColor;
         }

         // The lane is at most 160 wide, and narrower frames get their width less 24. It starts 12
         // in and 10 down and is 24 high. For a frame 300 wide, laneW is 160 and the lane's own
         // width is 148.
         float laneW = Math.min(160.0F, bounds.size.width - 24.0F);
         float x = origin.x;
         float laneX = x + 12.0F;
         float y = origin.y;
         float laneY = y + 10.0F;
         float laneWidth = x + laneW - laneX;
         // header lane holding the kind and the cluster name
         Bounds lane = new Bounds(new Point2(laneX, laneY), new Size(laneWidth, y + 34.0F - laneY));
         d.add(new FillRectCommand(lane, settings.accentColor, 12.0F, 2));
         d.add(new LineElement(lane, new StrokeStyle(1.0F, null, 14), stroke, 12.0F, 3));
         // The caption is the upper-cased kind, two spaces, then the label, or the id when l05.s0
         // holds for the label; for example 'FRAME  Backend'.
         String caption = kind.toUpperCase(locale) + "  " + (l05.s0(label) ? id : label);
         // The caption is placed at the lane's vertical centre as computed by verticalCenter, and
         // its width is capped at the lane width less 20.
         float textY = FormatTemplates.verticalCenter(lane, laneY, 2.0F);
         Float captionWidth = laneWidth - 20.0F;
         d.add(
            new TextShape(
               caption,
               new Point2(laneX + 10.0F, textY),
               fontFor(elementSty, bodyFont),
               labelColor,
               captionWidth,
               start,
               VerticalAlignment.Middle,
               4,
               256
            )
         );
         for (ClusterNode child : (List<ClusterNode>) children) {
            this.drawNode(child, nodeLayouts, d, styles);
         }
      }
   }

   /**
    * Returns null when the key is absent or ColorParser cannot parse the value. Callers treat null
    * as 'keep the element's own colour'.
    */
   public static final ColorValue colorOf(String key, Map properties) {
      String value = (String) properties.get(key);
      if (value != null) {
         ColorFormat parsed = ColorParser.parse(value);
         if (parsed != null) {
            return new ColorValue(parsed.argb);
         }
      }

      return null;
   }

   /**
    * Only positive numbers are accepted: '0', '-2' and non-numeric text all give null, the same as
    * an absent key.
    */
   public static final Float floatOf(String key, Map properties) {
      String value = (String) properties.get(key);
      if (value != null) {
         String trimmed = l05.S0(value).toString();
         Float parsed = r05.P(trimmed);
         if (parsed != null && parsed.floatValue() > 0.0F) {
            return parsed;
         }
      }

      return null;
   }

   /**
    * The value is passed through l05.S0 and then l05.T0 with the '"' character. An absent key, or
    * a value left empty by those steps, gives null.
    */
   public static final String stringOf(String key, Map properties) {
      String value = (String) properties.get(key);
      String trimmed = value != null ? l05.S0(value).toString() : null;
      String unquoted = l05.T0(trimmed == null ? "" : trimmed, '"');
      if (unquoted.length() > 0) {
         return unquoted;
      }

      return null;
   }

   // the label's first line is the cluster kind, the second its display name
   public static sj3 kindAndLabel(ClusterNode cluster) {
      // A cluster whose label text splits into exactly two parts, such as 'frame\nBackend', gives
      // ('frame', 'Backend'). Any other text is treated as kind 'node' with the whole text as the
      // name, and a non-text or null label gives ('node', id).
      Decoration decoration = cluster.label;
      TextLabel textLabel = decoration instanceof TextLabel ? (TextLabel) decoration : null;
      if (textLabel != null) {
         String text = textLabel.text;
         if (text != null) {
            List parts = l05.H0(text, new char[]{'\n'}, 2);
            if (parts.size() == 2) {
               return new sj3(parts.get(0), parts.get(1));
            }
            return new sj3("node", text);
         }
      }

      return new sj3("node", cluster.id);
   }

   /**
    * Overrides only what the style sets. A font size of 14.0 is passed on as the string '14.0',
    * and a null style passes null for both family and size, leaving base to applyTextStyle.
    */
   public static FontSpec fontFor(ElementStyle elementStyle, FontSpec base) {
      String size = null;
      String family = elementStyle != null ? elementStyle.fontFamily : null;
      if (elementStyle != null) {
         Float fontSize = elementStyle.fontSize;
         if (fontSize != null) {
            size = String.valueOf(fontSize.floatValue());
         }
      }
      return TextStyles.applyTextStyle(base, family, size);
   }

   /**
    * Builds an open V-shaped head 8 long and 8 wide, with its tip at end and pointing along start
    * to end. For start (0,0) and end (10,0), the unit direction is (1,0), the base is (2,0), and
    * the wings are (2,4) and (2,-4).
    */
   public static ArrowPathShape arrowHead(Point2 start, Point2 end, int color) {
      float dx = end.x - start.x;
      float endY = end.y;
      float dy = endY - start.y;
      float length = (float) Math.sqrt(dy * dy + dx * dx);
      if (length > 0.0001F) {
         float ny = dy / length;
         float endX = end.x;
         float backX = dx / length * 8.0F;
         float baseX = endX - backX;
         float baseY = endY - ny * 8.0F;
         float offsetX = -ny * 8.0F * 0.5F;
         float offsetY = backX * 0.5F;
         Point2 wingA = new Point2(baseX + offsetX, baseY + offsetY);
         Point2 wingB = new Point2(baseX - offsetX, baseY - offsetY);
         return new ArrowPathShape(
            new Path2(jc0.P(new PathSegment[]{new MoveTo(wingA), new LineTo(end), new LineTo(wingB)})),
            new StrokeStyle(1.5F, null, 14),
            color,
            4
         );
      }

      // Endpoints closer together than 0.0001 give no direction, so a zero-length path at end is
      // returned in place of a head.
      return new ArrowPathShape(
         new Path2(jc0.P(new PathSegment[]{new MoveTo(end), new LineTo(end)})),
         new StrokeStyle(1.0F, null, 14),
         color,
         4
      );
   }

   /**
    * Merges the kind's style into a cluster field by field: style values that are set win, and
    * null ones keep the cluster's own values. It recurses so that every nested cluster is styled
    * by its own kind, and the kind is lower-cased to match the sheet's keys.
    */
   public static ClusterNode applyNodeStyle(ClusterNode cluster, StyleSheet styles) {
      sj3 kindAndLabel = kindAndLabel(cluster);
      ClusterDefaults base = cluster.style;
      String kind = ((String) kindAndLabel.a).toLowerCase(Locale.ROOT);
      ElementStyle elementStyle = (ElementStyle) styles.elements.get(kind);
      ColorValue fill;
      if (elementStyle == null || (fill = elementStyle.fill) == null) {
         fill = base.fill;
      }

      ColorValue stroke;
      if (elementStyle == null || (stroke = elementStyle.stroke) == null) {
         stroke = base.stroke;
      }

      Float strokeWidth;
      if (elementStyle == null || (strokeWidth = elementStyle.strokeWidth) == null) {
         strokeWidth = base.strokeWidth;
      }

      ClusterDefaults copy = new ClusterDefaults(fill, stroke, strokeWidth);
      Iterable children = (Iterable) cluster.children;
      ArrayList styledChildren = new ArrayList<>(jc0.w(children, 10));
      for (ClusterNode child : (Iterable<ClusterNode>) children) {
         styledChildren.add(applyNodeStyle(child, styles));
      }

      return ClusterNode.copy(cluster, styledChildren, copy);
   }

   /**
    * Returns the union of all boxes, always stretched to include the origin, with 24 of padding on
    * every side. An empty list gives a fixed 400 by 240 box at the origin.
    */
   public static Bounds boundsOf(ArrayList boundsList) {
      float minY = 0.0F;
      if (boundsList.isEmpty()) {
         return new Bounds(new Point2(0.0F, 0.0F), new Size(400.0F, 240.0F));
      }

      Iterator iterator = boundsList.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float minX = ((Bounds) iterator.next()).origin.x;
      while (iterator.hasNext()) {
         minX = Math.min(minX, ((Bounds) iterator.next()).origin.x);
      }
      // Both minimums are clamped to at most zero, so content that starts to the right of or below
      // the origin still leaves the space from the origin in the result.
      if (minX > 0.0F) {
         minX = 0.0F;
      }

      iterator = boundsList.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float y = ((Bounds) iterator.next()).origin.y;
      while (iterator.hasNext()) {
         y = Math.min(y, ((Bounds) iterator.next()).origin.y);
      }
      // minY starts at zero and is only replaced when the smallest top is not positive.
      if (!(y > 0.0F)) {
         minY = y;
      }

      iterator = boundsList.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float maxRight = ((Bounds) iterator.next()).right();
      while (iterator.hasNext()) {
         maxRight = Math.max(maxRight, ((Bounds) iterator.next()).right());
      }

      iterator = boundsList.iterator();
      if (!iterator.hasNext()) {
         Assertions.noSuchElement();
         return null;
      }
      float maxBottom = ((Bounds) iterator.next()).bottom();
      while (iterator.hasNext()) {
         maxBottom = Math.max(maxBottom, ((Bounds) iterator.next()).bottom());
      }

      // For boxes spanning (50,30) to (350,230), left and top are both -24, and the result is 398
      // wide and 278 high.
      float left = minX - 24.0F;
      float top = minY - 24.0F;
      return new Bounds(new Point2(left, top), new Size(maxRight + 24.0F - left, maxBottom + 24.0F - top));
   }

   /**
    * Draws a rounded rectangle with radius 8, its outline, and a 14-unit folded-corner mark in the
    * top-right, as an open path of two segments with a thinner stroke.
    */
   public static void addNodeGlyph(Bounds bounds, int fill, int stroke, StrokeStyle strokeStyle, DrawingBuilder builder) {
      builder.add(new FillRectCommand(bounds, fill, 8.0F, 4));
      builder.add(new LineElement(bounds, strokeStyle, stroke, 8.0F, 5));
      float top = bounds.origin.y;
      // folded corner in the top right
      Path2 fold = new Path2(
         jc0.P(
            new PathSegment[]{
               new MoveTo(new Point2(bounds.right() - 14.0F, top)),
               new LineTo(new Point2(bounds.right() - 14.0F, top + 14.0F)),
               new LineTo(new Point2(bounds.right(), top + 14.0F))
            }
         )
      );
      builder.add(new ArrowPathShape(fold, new StrokeStyle(1.2F, null, 14), stroke, 6));
   }

   /**
    * Called through the MethodRef given to NodeSizing, so node sizes are measured from this text.
    * A non-empty text of a TextLabel or ImageDecoration is used; an empty text falls back to the
    * node id.
    */
   public static String labelTextOf(DeploymentNode node) {
      Decoration label = node.label;
      String id = node.id;
      if (label instanceof TextLabel) {
         String text = ((TextLabel) label).text;
         if (text.length() > 0) {
            return text;
         }
      } else {
         // Labels that are neither text nor image reach Assertions.fail.
         if (!(label instanceof ImageDecoration)) {
            Assertions.fail();
            return null;
         }
         String text = ((ImageDecoration) label).text;
         if (text.length() > 0) {
            return text;
         }
      }

      return id;
   }
}
