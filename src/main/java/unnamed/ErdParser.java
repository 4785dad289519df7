/*
 * Parses an ER diagram written in PlantUML erd/chen syntax one line at a time, then hands the
 * collected graph to a layout and drawing pipeline. resolveFont is the per-line entry point. It
 * updates the shared ErdParseState (nodes, edges, current entity block, direction, note counter)
 * and returns the elements each line produced. resolveDefault closes input and reports an unclosed
 * block or a missing terminator. The static helpers classify nodes by their "plantuml.erd.kind"
 * metadata and draw arrowheads and crow's-foot cardinality marks for the renderer steps. Those
 * steps reach back into this object through the layout caches it exposes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ErdParser implements TextStyleProvider
{
	public final DiagramHost context;
	/**
	 * One parse state is shared across all lines; it must exist before the pipeline's snapshot
	 * extractors are built, because they read from it.
	 */
	public final ErdParseState parseState;
	public final StyleSheet styleSheet;
	public final ColorScheme theme;
	public final int themeSpacing;
	public final FontSpec titleFont;
	public final FontSpec headerFont;
	public final FontSpec attributeFont;
	public final FontSpec noteFont;
	public final FontSpec labelFont;
	/** Font of the key badges on attribute rows (erd). */
	public final FontSpec badgeFont = new FontSpec("sans-serif", 9.0f, 8);
	/** Relation label text colour (erd). */
	public int labelTextColor;
	/**
	 * The entities, attributes, relations and notes maps are cleared by reset(); this file never
	 * fills them.
	 */
	public final HashMap entities;
	public final HashMap attributes;
	public final HashMap relations;
	public final HashMap notes;
	/**
	 * Built with a default node size of 140x56 and a callback that points back at this parser.
	 */
	public final DotLayoutEngine layoutEngine;
	/**
	 * The pipeline chains the snapshot extractors and the node, measuring, drawing, label and text
	 * steps; resolveSpan only forwards into its runner.
	 */
	public final ErdPipeline pipeline;
	/** context under the measuring name the entity layout (DiagramRenderer3 13) reads. */
	public final LabelMeasurer measurer = (text, font, maxWidth) -> ErdParser.this.context.create(text, font, maxWidth);
	/** Layout caches the entity layout fills (keyed by NodeId, edges by index) and the drawing reads. */
	public final HashMap nodeSizes = new HashMap<>();
	/**
	 * These maps are filled during layout and read during drawing, so they stay valid only until
	 * the next layout pass overwrites them.
	 */
	public final HashMap entityLayouts = new HashMap<>();
	public final HashMap edgeLabels = new HashMap<>();
	public final HashMap stereotypeLabels = new HashMap<>();
	/**
	 * The same caches under the names the ER drawing (ErdRenderer 5) reads (erd): entity cards
	 * (entityLayouts, read as EntityDetails) and attribute badges (stereotypeLabels, read as Badge).
	 */
	public final HashMap entityDetails = this.entityLayouts;
	/**
	 * entityDetails and attributeBadges are aliases of entityLayouts and stereotypeLabels rather
	 * than copies, so a write under either name is seen under both.
	 */
	public final HashMap attributeBadges = this.stereotypeLabels;

	public ErdParser(DiagramHost context, DiagramTheme theme) {
		this.context = context;
		this.parseState = new ErdParseState();
		// The style sheet is derived from the whole theme, while this.theme keeps only its colour
		// part, which supplies the spacing and the label text colour below.
		this.styleSheet = LayoutMetricsFactory.createStyleSheet(theme);
		this.theme = theme.colors;
		this.themeSpacing = this.theme.spacing;
		this.titleFont = new FontSpec("sans-serif", 13.0f, 8);
		this.headerFont = new FontSpec("sans-serif", 12.0f, 12);
		this.attributeFont = new FontSpec("sans-serif", 10.0f, 8);
		this.noteFont = new FontSpec("sans-serif", 11.0f, 12);
		this.labelFont = new FontSpec("sans-serif", 11.0f, 12);
		this.labelTextColor = this.theme.text;
		this.entities = new HashMap<>();
		this.attributes = new HashMap<>();
		this.relations = new HashMap<>();
		this.notes = new HashMap<>();
		Size3 nodeSizeProvider = new Size3(140.0f, 56.0f);
		DotLayoutCallback edgeTypeProvider = new DotLayoutCallback(2, this);
		this.layoutEngine = new DotLayoutEngine(nodeSizeProvider, edgeTypeProvider);
		// The two factories pull a graph snapshot and a diagnostics snapshot out of parseState
		// when the pipeline asks for them.
		DiagramFactory imageExtractor = new DiagramFactory(0, this.parseState, ErdParseState.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 19);
		DiagramFactory particleImageExtractor = new DiagramFactory(0, this.parseState, ErdParseState.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 20);
		this.pipeline = new ErdPipeline(imageExtractor, particleImageExtractor, new ErdNodeStep(12), new PipelineFunction(2, this), new ErdRenderer(5, this), new ErdLabelStep(18), new DiagramRenderer3(13, this), new ErdTextStep(this));
	}

	/**
	 * Keeps the blue byte of color, puts the red and green from ColorUtils into bits 16 and 8, and
	 * sets the top byte to alpha clamped to 0..255. An alpha of 300 becomes 255, and -5 becomes 0.
	 */
	public static int packColor(final int color, int alpha) {
		return color & 0xff | ((MathUtils.clamp(alpha, 0, 255) & 0xff) << 24 | (ColorUtils.red(color) & 0xff) << 16 | (ColorUtils.green(color) & 0xff) << 8);
	}

	/**
	 * Builds a filled triangular head whose point is at tip and which is 8 units long and 8 units
	 * wide at its base, facing the tail-to-tip direction.
	 */
	public static FilledPath buildArrow(final Point2 tail, Point2 tip, final int paintId) {
		float dx = tip.x - tail.x;
		float tipY = tip.y;
		float dy = tipY - tail.y;
		float dist = (float)Math.sqrt(dy * dy + dx * dx);
		// The length is clamped so that coincident points do not divide by zero; the direction
		// then becomes (0,0) and the triangle collapses onto tip.
		if (dist < 0.001f) {
			dist = 0.001f;
		}
		final float nx = dx / dist;
		final float ny = dy / dist;
		float tipX = tip.x;
		float backX = nx * 8.0f;
		float forwardX = tipX - backX;
		float forwardY = tipY - ny * 8.0f;
		// (perpX, perpY) is the unit direction turned 90 degrees, scaled to the half-width of 4.
		// For tail (0,0) and tip (10,0), the base centre is (2,0) and the corners are (2,4) and
		// (2,-4).
		float perpX = -ny * 8.0f * 0.5f;
		float perpY = backX * 0.5f;
		Point2 leftCorner = new Point2(forwardX + perpX, forwardY + perpY);
		Point2 rightCorner = new Point2(forwardX - perpX, forwardY - perpY);
		List segments = CollectionUtil.listOf(new PathSegment[] { new MoveTo(tip), new LineTo(leftCorner), new LineTo(rightCorner), ClosePath.INSTANCE });
		PathShape path = new PathShape(segments);
		return new FilledPath(path, paintId, 1);
	}

	/**
	 * Draws the cardinality marks of one relation end along the segment from "from" towards "to",
	 * each mark placed after the previous one.
	 */
	public static void drawCardinality(final DrawingBuilder builder, final Point2 from, final Point2 to, final String marks, final boolean reversed, final int paintId) {
		final float startX = from.x;
		final float dx = to.x - startX;
		final float startY = from.y;
		final float dy = to.y - startY;
		float length = (float)Math.sqrt(dy * dy + dx * dx);
		if (length < 0.001f) {
			length = 0.001f;
		}
		final float dirx = dx / length;
		final float diry = dy / length;
		final float perpx = -diry;
		// With reversed set, the mark string is read back to front, so marks written on the left
		// of an operator such as "}o" can be laid out outward from the entity in the same walk.
		final String token = reversed ? new StringBuilder((CharSequence)marks).reverse().toString() : marks;
		final int count = token.length();
		// start is the distance from "from" to the next mark. It begins 4 units out and grows by
		// each mark's width: 11 for 'o', 12 for a crow's foot, 5 for '|'.
		float start = 4.0f;
		for (int index = 0; index < count; index++) {
			final char ch = token.charAt(index);
			// Example: marks "|o" from (0,0) to (100,0) give a bar at x=4 from y=-6 to 6. start
			// then moves to 9, a circle is centred at x=13, and start ends at 20.
			if (ch != 'o') {
				switch (ch) {
					case '{':
					case '}': {
						// crow's foot: two strokes spreading out from one apex
						final float apexX = dirx * start + startX;
						final float apexY = diry * start + startY;
						final Point2 apex = new Point2(apexX, apexY);
						final float footX = dirx * 12.0f + apexX;
						final float spreadX = perpx * 7.0f;
						final float footY = diry * 12.0f + apexY;
						final float spreadY = 7.0f * dirx;
						final Point2 footA = new Point2(footX + spreadX, footY + spreadY);
						final Point2 footB = new Point2(footX - spreadX, footY - spreadY);
						final List segments = CollectionUtil.listOf(new PathSegment[] { new MoveTo(apex), new LineTo(footA), new MoveTo(apex), new LineTo(footB) });
						builder.add(new StrokedPath(new PathShape(segments), new Stroke(1.5f, null, 14), paintId, 2));
						start += 12.0f;
						break;
					}
					case '|': {
						final float barX = dirx * start + startX;
						final float barY = diry * start + startY;
						final float halfX = perpx * 6.0f;
						final float halfY = 6.0f * dirx;
						final MoveTo moveTo = new MoveTo(new Point2(barX - halfX, barY - halfY));
						final Point2 barEnd = new Point2(barX + halfX, barY + halfY);
						final List segments = CollectionUtil.listOf(new PathSegment[] { moveTo, new LineTo(barEnd) });
						builder.add(new StrokedPath(new PathShape(segments), new Stroke(1.5f, null, 14), paintId, 2));
						start += 5.0f;
						break;
					}
					// Any other character, such as '-' or '.', draws nothing and does not advance
					// start.
					default:
						break;
				}
			}
			else {
				// circle of radius 4.5 built from four cubic Bezier arcs
				final float center = start + 4.0f;
				final float cx = dirx * center + startX;
				final float cy = diry * center + startY;
				final float right = cx + 4.5f;
				final MoveTo moveTo = new MoveTo(new Point2(right, cy));
				// 2.4852815 is 4.5 times the usual quarter-circle Bezier factor (about 0.5523).
				// Each of the four CubicTo arcs therefore traces close to a quarter of the circle.
				final float lowerControlY = cy + 2.4852815f;
				final Point2 control1 = new Point2(right, lowerControlY);
				final float rightControlX = cx + 2.4852815f;
				final float bottom = cy + 4.5f;
				final Point2 control2 = new Point2(rightControlX, bottom);
				final Point2 bottomPoint = new Point2(cx, bottom);
				final CubicTo arc1 = new CubicTo(control1, control2, bottomPoint);
				final float leftControlX = cx - 2.4852815f;
				final Point2 control3 = new Point2(leftControlX, bottom);
				final float left = cx - 4.5f;
				final Point2 control4 = new Point2(left, lowerControlY);
				final Point2 leftPoint = new Point2(left, cy);
				final CubicTo arc2 = new CubicTo(control3, control4, leftPoint);
				final float upperControlY = cy - 2.4852815f;
				final Point2 control5 = new Point2(left, upperControlY);
				final float top = cy - 4.5f;
				final Point2 control6 = new Point2(leftControlX, top);
				final Point2 topPoint = new Point2(cx, top);
				final CubicTo arc3 = new CubicTo(control5, control6, topPoint);
				final Point2 control7 = new Point2(rightControlX, top);
				final Point2 control8 = new Point2(right, upperControlY);
				final Point2 rightPoint = new Point2(right, cy);
				final List segments = CollectionUtil.listOf(new PathSegment[] { moveTo, arc1, arc2, arc3, new CubicTo(control7, control8, rightPoint), ClosePath.INSTANCE });
				builder.add(new StrokedPath(new PathShape(segments), new Stroke(1.5f, null, 14), paintId, 2));
				// The circle spans start..start+9 along the line, and the extra 2 units leave a
				// gap before the next mark.
				start += 11.0f;
			}
		}
	}

	/** packColor under the name the ER drawer calls (erd). */
	public static int withAlpha(int color, int alpha) {
		return packColor(color, alpha);
	}

	/** buildArrow under the name the ER drawer calls: a filled head at tip, coming from tail (erd). */
	public static FilledPath arrowSegment(Point2 tail, Point2 tip, int color) {
		return buildArrow(tail, tip, color);
	}

	/** drawCardinality under the name the ER drawer calls (erd). */
	public static void drawRelationLabel(DrawingBuilder builder, Point2 from, Point2 to, String marks, boolean reversed, int color) {
		drawCardinality(builder, from, to, marks, reversed, color);
	}

	/** The attribute's key flags as key markers, upper-cased ("pk" -> "PK"); the drawer colours PK/FK/UK/other. (erd) */
	public static List keyMarkers(DeploymentNode node) {
		// Example: flags "pk, fk" give ["PK","FK"]. A node without flags yields an empty list.
		final ArrayList markers = new ArrayList<>();
		for (Object flag : (Iterable) parseAttributeFlags(node)) {
			markers.add(((String) flag).toUpperCase(Locale.ROOT));
		}
		return markers;
	}

	/**
	 * Node kinds are told apart only by the "plantuml.erd.kind" metadata string: "entity",
	 * "attribute", "relationship" or "note".
	 */
	public static boolean isAttribute(DeploymentNode node) {
		return EqualityUtils.areEqual(node.metadata.get("plantuml.erd.kind"), "attribute");
	}

	/** An entity node: the box with a title and attribute rows, measured with the larger padding. */
	public static boolean isStyled(DeploymentNode node) {
		return EqualityUtils.areEqual(node.metadata.get("plantuml.erd.kind"), "entity");
	}

	/** A note: sized as a compact text box, with no attribute rows. */
	public static boolean isCompact(DeploymentNode node) {
		return isNote(node);
	}

	/** A Chen relationship: drawn as a diamond. */
	public static boolean isRelationship(DeploymentNode node) {
		return EqualityUtils.areEqual(node.metadata.get("plantuml.erd.kind"), "relationship");
	}

	public static boolean isNote(DeploymentNode node) {
		return EqualityUtils.areEqual(node.metadata.get("plantuml.erd.kind"), "note");
	}

	/**
	 * Reads the comma-separated "plantuml.erd.attribute.flags" value, trims each part and drops
	 * empty ones, so " pk, ,fk ," yields ["pk","fk"].
	 */
	public static List parseAttributeFlags(DeploymentNode node) {
		final String raw = (String) node.metadata.get("plantuml.erd.attribute.flags");
		List flags;
		if (raw != null) {
			final char[] separators = new char[] { ',' };
			int i = 0;
			final Iterable parts = (Iterable) StringUtils.split(raw, separators, 6);
			final ArrayList trimmedParts = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(parts, 10));
			for (String part : (Iterable<String>) parts) {
				FormatUtils.addTrimmed(part, trimmedParts);
			}
			final ArrayList nonEmpty = new ArrayList<>();
			flags = nonEmpty;
			final int size = trimmedParts.size();
			while (i < size) {
				final Object part = trimmedParts.get(i);
				i++;
				if (((String) part).length() > 0) {
					nonEmpty.add(part);
				}
			}
		}
		else {
			flags = null;
		}
		// A missing metadata entry yields the shared empty list instead of null, so callers can
		// iterate without a check.
		return flags == null ? EmptyCollections.LIST : flags;
	}

	/**
	 * Returns the label text when it is non-empty and falls back to the node id otherwise, for
	 * both plain and formatted labels.
	 */
	public static String displayName(DeploymentNode node) {
		final NodeLabel label = node.label;
		final String id = node.id;
		String name = null;
		if (label instanceof TextLabel) {
			final String text = ((TextLabel) label).text;
			if (text.length() > 0) {
				name = text;
			}
			if (name != null) {
				return name;
			}
		}
		else {
			// Only TextLabel and FormattedLabel are handled; any other label type goes to
			// Unreachable.fail().
			if (!(label instanceof FormattedLabel)) {
				Unreachable.fail();
				return null;
			}
			final String text = ((FormattedLabel) label).text;
			if (text.length() > 0) {
				name = text;
			}
			if (name != null) {
				return name;
			}
		}
		return id;
	}

	@Override
	public final void reset() {
		this.entities.clear();
		this.attributes.clear();
		this.relations.clear();
		this.notes.clear();
	}

	@Override
	public final DiagramResult resolveFont(String text) {
		final ErdParseState state = this.parseState;
		final ArrayList edges = state.edges;
		final Float dash = 4.0f;
		final DiagnosticsHolder holder = state.holder;
		holder.beginLine();
		final ParseInfo info = (ParseInfo) holder.info;
		final String trimmed = StringUtils.trim(text).toString();
		// Lines starting with ' or // are comments and produce only a snapshot state.
		if (trimmed.length() == 0 || StringUtils2.startsWith(trimmed, "'", false) || StringUtils2.startsWith(trimmed, "//", false)) {
			return holder.createSnapshotState();
		}
		final String activeEntity = state.currentEntity;
		if (activeEntity != null) {
			if (trimmed.equals("}")) {
				state.currentEntity = null;
				return holder.createSnapshotState();
			}
			return state.parseEntityLine(activeEntity, trimmed);
		}
		else if (trimmed.equalsIgnoreCase("left to right direction")) {
			state.direction = Direction.LR;
			return holder.createSnapshotState();
		}
		else if (trimmed.equalsIgnoreCase("right to left direction")) {
			state.direction = Direction.RL;
			return holder.createSnapshotState();
		}
		else if (trimmed.equalsIgnoreCase("top to bottom direction")) {
			state.direction = Direction.TB;
			return holder.createSnapshotState();
		}
		else if (trimmed.equalsIgnoreCase("bottom to top direction")) {
			state.direction = Direction.BT;
			return holder.createSnapshotState();
		}
		else if (StringUtils2.startsWith(trimmed, "entity ", true)) {
			// After "entity" is stripped, a declaration ending in "{...}" is parsed inline; one
			// with "{" but no closing "}" opens a multi-line block.
			final String declaration = FormatUtils.removePrefix(trimmed, "entity");
			final ArrayList nodes = new ArrayList<>();
			final Pattern pattern = Pattern.compile("^(.*)\\{(.*)\\}$");
			final Matcher matcher = pattern.matcher(declaration);
			final RegexMatch inlineMatch = matcher.matches() ? new MatchData(matcher, declaration) : null;
			if (inlineMatch != null) {
				final String nameAndAlias = StringUtils.trim((String) ((MatchGroupValues) inlineMatch.groupValues()).get(1)).toString();
				final EntityRef ref = state.lookupEntity(nameAndAlias);
				if (ref == null) {
					// lookupEntity returns null when the name/alias text cannot be parsed, and
					// that is reported as error PLANTUML-E010.
					return info.errorResult(holder.createError("Invalid PlantUML entity declaration: ".concat(trimmed), "PLANTUML-E010"));
				}
				final String entityName = ref.id;
				NodeId.requireValid(entityName);
				state.registerEntity(entityName, ref.label, nodes);
				final String attrPayload = StringUtils.trim((String) ((MatchGroupValues) inlineMatch.groupValues()).get(2)).toString();
				if (attrPayload.length() > 0) {
					// The inline body is split on ';' into attribute lines, so "entity A { id ;
					// name }" yields the attributes "id" and "name".
					final Iterable parts = (Iterable) StringUtils.split(attrPayload, new char[] { ';' }, 6);
					final ArrayList trimmedParts = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(parts, 10));
					for (String part : (Iterable<String>) parts) {
						FormatUtils.addTrimmed(part, trimmedParts);
					}
					final ArrayList attrParts = new ArrayList<>();
					final int size = trimmedParts.size();
					for (int i = 0; i < size; i++) {
						final Object part = trimmedParts.get(i);
						if (((String) part).length() > 0) {
							attrParts.add(part);
						}
					}
					// If every part is empty (for example a body of ";;"), the whole payload is
					// passed on as one line instead of being dropped.
					final List lines = attrParts.isEmpty() ? CollectionUtil.singletonList(attrPayload) : attrParts;
					for (final Object element : lines) {
						IterableUtil.addAll(nodes, (Iterable) state.parseEntityLine(entityName, (String) element).elements);
					}
				}
				return new DiagramResult(nodes, info.position);
			}
			else {
				// Text after "{" on a line without a closing "}" is discarded, and the entity
				// becomes currentEntity until a line reading exactly "}".
				final boolean hasInlineBody = StringUtils2.contains(declaration, "{", false);
				final String namePart = hasInlineBody ? FormatUtils.substringBefore(declaration, "{") : declaration;
				final EntityRef ref2 = state.lookupEntity(namePart);
				if (ref2 == null) {
					return info.errorResult(holder.createError("Invalid PlantUML entity declaration: ".concat(trimmed), "PLANTUML-E010"));
				}
				final String entityName2 = ref2.id;
				NodeId.requireValid(entityName2);
				state.registerEntity(entityName2, ref2.label, nodes);
				if (hasInlineBody) {
					state.currentEntity = entityName2;
				}
				return new DiagramResult(nodes, info.position);
			}
		}
		else if (StringUtils2.startsWith(trimmed, "relationship ", true)) {
			// A Chen relationship (@startchen): declared as an entity is, "{" opening its
			// attributes; it is drawn as a diamond.
			final String declaration = trimmed.substring(13);
			// substring(13) strips "relationship ", which is 13 characters long. The block opens
			// only when "{" appears without a trailing "}".
			final boolean opens = declaration.contains("{") && !declaration.endsWith("}");
			final EntityRef ref = state.lookupEntity(FormatUtils.substringBefore(declaration, "{"));
			if (ref == null) {
				return info.errorResult(holder.createError("Invalid PlantUML relationship declaration: ".concat(trimmed), "PLANTUML-E010"));
			}
			final ArrayList nodes = new ArrayList<>();
			// The id is recorded in state.relationships before registration so that the node can
			// later be recognised as a Chen relationship.
			state.relationships.add(ref.id);
			state.registerEntity(ref.id, ref.label, nodes);
			if (opens) {
				state.currentEntity = ref.id;
			}
			return new DiagramResult(nodes, info.position);
		}
		else if (StringUtils2.startsWith(trimmed, "note ", true)) {
			// NOTE_PARSER supplies three groups: the side, the target entity and the note text.
			final RegexMatch noteMatch = ErdParseState.NOTE_PARSER.parse(trimmed);
			if (noteMatch == null) {
				return info.errorResult(holder.createError("Invalid erd note syntax (expected: note <side> of Entity : text)", "PLANTUML-E010"));
			}
			final String side = ((String) ((MatchGroupValues) noteMatch.groupValues()).get(1)).toLowerCase(Locale.ROOT);
			final String entityName3 = (String) ((MatchGroupValues) noteMatch.groupValues()).get(2);
			NodeId.requireValid(entityName3);
			final String noteText = StringUtils.trim((String) ((MatchGroupValues) noteMatch.groupValues()).get(3)).toString();
			if (noteText.length() == 0) {
				return info.errorResult(holder.createError("Invalid erd note syntax (note text cannot be empty)", "PLANTUML-E010"));
			}
			final ArrayList nodes2 = new ArrayList<>();
			// Registering the target makes sure the entity exists even if the note comes before
			// the entity's declaration.
			state.registerEntity(entityName3, entityName3, nodes2);
			// each note gets its own node id derived from the target entity
			final String noteId = entityName3 + "::note:" + state.noteCounter++;
			NodeId.requireValid(noteId);
			final LinkedHashSet nodeIds = state.nodeIds;
			if (!nodeIds.contains(new NodeId(noteId))) {
				nodeIds.add(new NodeId(noteId));
				final TextLabel noteLabel = new TextLabel(noteText);
				final ElementDecoration decoration = new ElementDecoration(new ColorValue(-537), new ColorValue(-415707), Float.valueOf(1.25f), new ColorValue(-10665929));
				final Map metadata = MapUtil.mapOf(new KeyValue("plantuml.erd.kind", "note"), new KeyValue("plantuml.erd.note.target", entityName3),
						new KeyValue("plantuml.erd.note.placement", side));
				final DeploymentNode noteNode = new DeploymentNode(noteId, noteLabel, ComponentKind.DEFAULT, decoration, metadata, 16);
				state.nodes.add(noteNode);
				nodes2.add(new DeploymentNodeElement(noteNode));
			}
			// The note is tied to its entity by an undirected edge dashed 4-on, 4-off.
			final EdgeDefaults noteStyle = new EdgeDefaults(new ColorValue(-415707), Float.valueOf(1.0f), CollectionUtil.listOf(new Float[] { dash, dash }), 8);
			final DeploymentRelation noteRelation = new DeploymentRelation(noteId, entityName3, null, null, ArrowDirection.None, null, null, noteStyle, null, 360);
			edges.add(noteRelation);
			nodes2.add(new RelationElement(noteRelation));
			return new DiagramResult(nodes2, info.position);
		}
		else if (ErdParseState.RELATION_PARSER.isRelation(trimmed) && !StringUtils.endsWithChar(StringUtils.substringBeforeChar(trimmed, ' ', trimmed), ':')) {
			// The pattern requires an identifier, a connector made of | } { o . - characters, a
			// second identifier, and optionally ": label".
			final Matcher relationMatcher = FormatUtils.compileMatcher("^([A-Za-z0-9_.:-]+)\\s+([|}{o.\\-]+)\\s+([A-Za-z0-9_.:-]+)(?:\\s*:\\s*(.+))?$",
					trimmed);
			final RegexMatch match = relationMatcher.matches() ? new MatchData(relationMatcher, trimmed) : null;
			if (match == null) {
				return info.errorResult(holder.createError("Invalid relationship line (expected: A <crowfoot> B [: label])",
										"PLANTUML-E010"));
			}
			else {
				final String left = (String) ((MatchGroupValues) match.groupValues()).get(1);
				NodeId.requireValid(left);
				final String connector = (String) ((MatchGroupValues) match.groupValues()).get(2);
				final String right = (String) ((MatchGroupValues) match.groupValues()).get(3);
				NodeId.requireValid(right);
				final String labelRaw = (String) IterableUtil.getOrNull(4, match.groupValues());
				final String label = StringUtils.trim((labelRaw != null) ? labelRaw : "").toString();
				final String normalizedLabel = (label.length() > 0) ? label : null;
				// the line part of the connector is the first "--" or "..", with the end markers around it
				int lineStart = StringUtils.indexOf(connector, "..", 0, false, 6);
				final int dashesAt = StringUtils.indexOf(connector, "--", 0, false, 6);
				RelationOperator op;
				extract: {
					// When both ".." and "--" occur, the one that comes first marks the line. In
					// "}o--||" only "--" occurs, at index 2, so leftMarks is "}o", rightMarks is
					// "||" and the line is solid.
					if (lineStart >= 0 && dashesAt >= 0) {
						lineStart = Math.min(lineStart, dashesAt);
					}
					else if (lineStart < 0) {
						// A connector with neither "--" nor ".." (for example "|o|") leaves op
						// null and is reported as an invalid operator.
						if (dashesAt < 0) {
							op = null;
							break extract;
						}
						lineStart = dashesAt;
					}
					final int lineEnd = lineStart + 2;
					final String lineToken = connector.substring(lineStart, lineEnd);
					final String leftMarks = connector.substring(0, lineStart);
					final String rightMarks = connector.substring(lineEnd);
					final String lineKind = lineToken.equals("..") ? "dashed" : "solid";
					op = new RelationOperator(leftMarks, rightMarks, lineKind);
				}
				if (op == null) {
					return info.errorResult(holder.createError("Invalid relationship operator (expected crowfoot connector with -- or ..)",
											"PLANTUML-E010"));
				}
				else {
					final ArrayList nodes3 = new ArrayList<>();
					// Both ends are registered first, so a relation can name entities that have
					// not been declared yet.
					state.registerEntity(left, left, nodes3);
					state.registerEntity(right, right, nodes3);
					final TextLabel edgeLabel = (normalizedLabel != null) ? new TextLabel(normalizedLabel) : null;
					// The stroke is dashed 6-on, 4-off whenever ".." appears anywhere in the
					// connector. The metadata keeps the raw connector and its split parts for the
					// drawer.
					final EdgeDefaults edgeStyle = new EdgeDefaults(null, Float.valueOf(1.5f),
							StringUtils.contains(connector, "..", false) ? CollectionUtil.listOf(new Float[] { Float.valueOf(6.0f), dash }) : null, 9);
					final Map metadata = MapUtil.mapOf(new KeyValue[] { new KeyValue("plantuml.erd.relation.op", connector), new KeyValue("plantuml.erd.relation.left", op.left), new KeyValue("plantuml.erd.relation.right", op.right), new KeyValue("plantuml.erd.relation.line", op.line) });
					final DeploymentRelation relation = new DeploymentRelation(left, right, edgeLabel, null, ArrowDirection.None, null, null, edgeStyle, metadata, 104);
					edges.add(relation);
					nodes3.add(new RelationElement(relation));
					return new DiagramResult(nodes3, info.position);
				}
			}
		}
		else if (ErdParseState.CHEN_LINK.matcher(trimmed).matches()) {
			return state.chenLink(trimmed);
		}
		else {
			return info.errorResult(holder.createError("Unsupported PlantUML erd statement: ".concat(trimmed), "PLANTUML-E010"));
		}
	}

	@Override
	public final ScopedResult resolveSpan(ScopeInput input, long span, boolean context) {
		final ErdPipeline pipeline = this.pipeline;
		return pipeline.runner.process(input, span, context);
	}

	@Override
	public final DiagramResult resolveDefault(boolean closed) {
		final ErdParseState state = this.parseState;
		final DiagnosticsHolder holder = state.holder;
		final ArrayList elements = new ArrayList<>();
		if (state.currentEntity != null) {
			elements.add(holder.createError("Unclosed entity block before end of PlantUML block", "PLANTUML-E010"));
			state.currentEntity = null;
		}
		if (!closed) {
			elements.add(holder.createError("Missing '@enduml' terminator", "PLANTUML-E001"));
		}
		return new DiagramResult(elements, ((ParseInfo) holder.info).position);
	}

}
