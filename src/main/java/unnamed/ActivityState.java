/*
 * Keeps the mutable state of the line-by-line activity parser and turns recognized lines into
 * statements, diagnostics and style attributes. Each statement goes into the innermost block on
 * blockStack, preceded by a lane marker once lanes are in use. Legacy arrows are written in-line
 * as RefStatements holding prefixed marker text. nodeRefs records which anchor keys already exist,
 * so a second mention of a node becomes a jump instead of a new node. Recording handlers return
 * the builder's snapshot state; error and warning handlers return a result holding only the new
 * diagnostic.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parse state of the PlantUML activity front end (ActivityDiagramBuilder.resolveFont runs one
 * line at a time over it): the open blocks (a RootState at the bottom), open partitions, the
 * current lane, an open note or skinparam block, the reference names seen, start/stop flags,
 * the skinparam style properties ("plantuml.activity.style.*") and the diagnostics.
 */
public class ActivityState extends ActivityData {
    /**
     * Needs at least three '=' on each side. The lazy group, with the \s* around it, drops inner
     * spaces: "=== B1 ===" gives B1 and "======" gives an empty name.
     */
    private static final Pattern SYNC_BAR = Pattern.compile("^={3,}\\s*(.*?)\\s*={3,}$");
    /**
     * The lazy group ends at the ')' that lets the rest match, and any tail must start with then
     * or is, in any case. So "(a) then (yes)" and "(a) is (x)" both give a, while "(a) else" gives
     * null.
     */
    private static final Pattern CONDITION = Pattern.compile("^\\((.*?)\\)\\s*(?:(?:then|is)\\b.*)?$",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    private static final Pattern QUOTED = Pattern.compile("^\"(.*?)\"");
    /** Skinparam names (lower case, without the "activity" prefix a block drops) -> style property. */
    private static final Map SKINPARAM_KEYS = new LinkedHashMap();

    static {
        String[][] pairs = {
                {"activitybordercolor", "action.stroke"}, {"activitybackgroundcolor", "action.fill"},
                {"activityfontcolor", "action.text"}, {"activityfontsize", "action.fontSize"},
                {"activityfontname", "action.fontName"}, {"activitylinethickness", "action.lineThickness"},
                {"activityshadowing", "action.shadowing"}, {"activitydiamondbordercolor", "decision.stroke"},
                {"activitydiamondbackgroundcolor", "decision.fill"}, {"activitydiamondfontcolor", "decision.text"},
                {"activitydiamondfontsize", "decision.fontSize"}, {"activitydiamondfontname", "decision.fontName"},
                {"activitydiamondlinethickness", "decision.lineThickness"},
                {"activitydiamondshadowing", "decision.shadowing"}, {"notebordercolor", "note.stroke"},
                {"notebackgroundcolor", "note.fill"}, {"notefontcolor", "note.text"}, {"notefontsize", "note.fontSize"},
                {"notefontname", "note.fontName"}, {"notelinethickness", "note.lineThickness"},
                {"noteshadowing", "note.shadowing"}, {"arrowcolor", "edge.color"}, {"activitybarcolor", "bar.fill"},
                {"activitybarfontcolor", "bar.text"}, {"activitybarfontsize", "bar.fontSize"},
                {"activitybarfontname", "bar.fontName"}, {"activitybarlinethickness", "bar.lineThickness"},
                {"activitybarshadowing", "bar.shadowing"}, {"activitystartcolor", "start.fill"},
                {"activityendcolor", "stop.stroke"}, {"activitystartlinethickness", "start.lineThickness"},
                {"activityendlinethickness", "stop.lineThickness"}, {"activitystartshadowing", "start.shadowing"},
                {"activityendshadowing", "stop.shadowing"}};
        // Each value becomes a full attribute key; for example, arrowcolor maps to
        // plantuml.activity.style.edge.color. Keys are stored in lower case, so every lookup must
        // lower-case the name first.
        for (String[] pair : pairs) {
            SKINPARAM_KEYS.put(pair[0], "plantuml.activity.style." + pair[1]);
        }
    }

    public final BlockDeque partitionStack = new BlockDeque();
    /**
     * Open blocks, innermost last. The constructor pushes the root, so currentStatements has a
     * block to use from the first line on.
     */
    public final BlockDeque blockStack = new BlockDeque();
    /**
     * Anchor keys already created, such as label:A or sync:B1. A key found here turns a later
     * mention of that node into a jump.
     */
    public final LinkedHashSet nodeRefs = new LinkedHashSet();
    /** The line count and diagnostics (the first commit's name for ActivityData.diagnostics). */
    public final MultiHolder builder = diagnostics;
    public NoteState noteState;
    public boolean skinparamBlock;
    /**
     * Current lane name. Once lanes are in use, a null name is written as an empty one, which ends
     * the lane.
     */
    public String partitionName;
    /** Set once a lane has been named: from then on every statement is preceded by its lane marker. */
    private boolean lanesUsed;

    private final RootState rootState = new RootState(nodes);

    public ActivityState() {
        blockStack.addLast(rootState);
    }

    /** "===name===" gives name (possibly empty); anything else null. */
    public static String syncBarName(String text) {
        Matcher matcher = SYNC_BAR.matcher(text.trim());
        return matcher.matches() ? matcher.group(1) : null;
    }

    /** "(cond)", "(cond) then (yes)" or "(cond) is (x)" gives cond, trimmed; anything else null. */
    public static String conditionOf(String text) {
        Matcher matcher = CONDITION.matcher(text.trim());
        return matcher.matches() ? matcher.group(1).trim() : null;
    }

    /** The text between the leading pair of double quotes ("Label" as A gives Label), or null. */
    public static String quotedLabelOf(String text) {
        Matcher matcher = QUOTED.matcher(text.trim());
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Folds an if block's branches into one if statement: the first branch's condition and
     * statements; an elseif becomes a nested if in the else branch, a final else its statements,
     * none an empty else branch.
     */
    public static IfStatement buildIfNode(List branches) {
        // Expects at least one branch. For [if a, elseif b, else] the result is: if a then its
        // statements, else (if b then its statements, else the last branch's statements). Each
        // elseif recurses on the sublist from index 1 and adds one level of nesting; branches
        // after a plain else are not read.
        IfBranch first = (IfBranch) branches.get(0);
        List elseBranch;
        if (branches.size() < 2) {
            elseBranch = Collections.emptyList();
        } else {
            IfBranch next = (IfBranch) branches.get(1);
            if (next.condition == null) {
                elseBranch = new ArrayList(next.statements);
            } else {
                elseBranch = Collections.singletonList(buildIfNode(branches.subList(1, branches.size())));
            }
        }
        return new IfStatement(first.condition, new ArrayList(first.statements), elseBranch);
    }

    /** The statement list of the innermost open block. */
    public List currentStatements() {
        return ((BlockState) blockStack.last()).currentStatements();
    }

    /**
     * Adds statement to the innermost block, preceded by the lane marker of the current
     * partition/lane once any lane has been named (an empty name ends the lane).
     */
    public DiagramResult addStatement(Statement statement) {
        List statements = currentStatements();
        // lanesUsed never resets: once any lane is named, every later statement gets a marker,
        // even after partitionName returns to null.
        if (partitionName != null) {
            lanesUsed = true;
        }
        if (lanesUsed) {
            String name = partitionName != null ? partitionName : "";
            String color = "";
            Object top = partitionStack.lastOrNull();
            // The lane takes a colour only when the innermost open partition has the current
            // lane's name and a colour; otherwise the colour part stays empty.
            if (top instanceof PartitionState && name.equals(((PartitionState) top).name)
                    && ((PartitionState) top).color != null) {
                color = ((PartitionState) top).color;
            }
            // The marker text is name|||colour. Lane Sales with colour #eee gives
            // __plantuml_swimlane__::Sales|||#eee; no name and no colour give
            // __plantuml_swimlane__::|||.
            statements.add(new RefStatement(new TextLabel("__plantuml_swimlane__::" + name + "|||" + color)));
        }
        statements.add(statement);
        return builder.createSnapshotState();
    }

    /** Records diagnostic and gives it back. */
    public Diagnostic addDiagnostic(Diagnostic diagnostic) {
        builder.add(diagnostic);
        return diagnostic;
    }

    /** Records an invalid-syntax error (PLANTUML-E006) for the current line. */
    public DiagramResult error(String message) {
        Diagnostic diagnostic = addDiagnostic(new Diagnostic(Severity.ERROR, message, "PLANTUML-E006"));
        // The result pairs the diagnostic with the offset of builder.primary, which must be a
        // SourceInfo at this point.
        return new DiagramResult(Collections.singletonList(diagnostic), ((SourceInfo) builder.primary).offset);
    }

    /** Sets a style property from a skinparam value (trimmed; an empty value removes the setting). */
    public DiagramResult styleOverride(String key, String value) {
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            attributes.remove(key);
        } else {
            attributes.put(key, trimmed);
        }
        return builder.createSnapshotState();
    }

    /** A skinparam this front end does not support: a warning, the line is otherwise ignored. */
    public DiagramResult ignoreSkinparam(String line) {
        Diagnostic diagnostic = addDiagnostic(new Diagnostic(Severity.WARNING,
                "Unsupported PlantUML activity skinparam ignored: ".concat(line), "PLANTUML-W001"));
        return new DiagramResult(Collections.singletonList(diagnostic), ((SourceInfo) builder.primary).offset);
    }

    /**
     * One "Name value" line of a "skinparam activity" setting (inside a block, or after
     * "skinparam activity"): Name is read without the "activity" prefix (BackgroundColor,
     * DiamondBorderColor, BarColor, StartColor, EndColor, ...; Arrow* and Note* names too).
     */
    public DiagramResult handleSkinparam(String line) {
        String trimmed = line.trim();
        int space = -1;
        // The name ends at the first whitespace character of any kind, tabs included, not only at
        // a space.
        for (int i = 0; i < trimmed.length(); i++) {
            if (Character.isWhitespace(trimmed.charAt(i))) {
                space = i;
                break;
            }
        }
        if (space < 0) {
            return ignoreSkinparam(trimmed);
        }
        String name = trimmed.substring(0, space).toLowerCase(Locale.ROOT);
        // The value keeps its inner spaces, so a font name that contains spaces stays whole.
        String value = trimmed.substring(space + 1).trim();
        // The name is tried as written, then with the activity prefix. In a skinparam activity
        // block, DiamondBorderColor first misses as diamondbordercolor, then maps to
        // decision.stroke as activitydiamondbordercolor. ArrowColor and NoteFontColor match on the
        // first try.
        String key = (String) SKINPARAM_KEYS.get(name);
        if (key == null) {
            key = (String) SKINPARAM_KEYS.get("activity".concat(name));
        }
        if (key == null) {
            return ignoreSkinparam(trimmed);
        }
        return styleOverride(key, value);
    }

    // ---- Legacy arrow syntax ("(*) --> "Action" as A", "-->[label] ===B1===", "A --> (*)") ----

    /** An arrow: dashes, an optional "[#color]" and direction word, dashes, '>', then an optional "[label]". */
    private static final Pattern LEGACY_ARROW = Pattern.compile(
            "-+(?:\\[[^\\]]*\\]-*)?(up|down|left|right|u|d|l|r)?-*>\\s*(?:\\[(.*?)\\])?", Pattern.CASE_INSENSITIVE);
    /** A target's trailing or leading "#color" token. */
    private static final Pattern TARGET_COLOR = Pattern.compile("(?:^(#\\w+)\\s+|\\s+(#\\w+)$)");
    /** A quoted target with an optional alias: "Text" as A. */
    private static final Pattern QUOTED_ALIAS = Pattern.compile("^\"(.*?)\"(?:\\s+as\\s+(\\S+))?$", Pattern.CASE_INSENSITIVE);

    /** The first arrow of text outside double quotes, or null. */
    private static Matcher firstArrow(String text) {
        Matcher matcher = LEGACY_ARROW.matcher(text);
        int from = 0;
        // An arrow counts only when an even number of double quotes comes before it, so arrows
        // inside a quoted label are skipped. In "a->b" --> C, the first match follows one quote
        // and is passed over; the second follows two and is returned.
        while (matcher.find(from)) {
            int quotes = 0;
            for (int k = 0; k < matcher.start(); k++) {
                if (text.charAt(k) == '"') {
                    quotes++;
                }
            }
            if (quotes % 2 == 0) {
                return matcher;
            }
            // The next search starts one past the skipped match's start, and the quotes are
            // counted again from the beginning of text each time.
            from = matcher.start() + 1;
        }
        return null;
    }

    /**
     * For a line that starts with an arrow ("--> target", "-down->[label] target", "-> label;") the arrow's
     * direction ("down" when it names none); anything else null.
     */
    public static String arrowKindOf(String text) {
        String trimmed = text.trim();
        Matcher matcher = firstArrow(trimmed);
        // Null also when the first arrow is not at position 0 or nothing follows it: a bare "-->"
        // gives null, while "--> A" gives down.
        if (matcher == null || matcher.start() != 0 || trimmed.substring(matcher.end()).trim().isEmpty()) {
            return null;
        }
        String direction = matcher.group(1);
        if (direction == null) {
            return "down";
        }
        switch (direction.toLowerCase(Locale.ROOT)) {
            case "u":
            case "up":
                return "up";
            case "l":
            case "left":
                return "left";
            case "r":
            case "right":
                return "right";
            default:
                return "down";
        }
    }

    /**
     * Splits "from -->[label] to" at its first arrow outside quotes: from trimmed (null when
     * empty), the label (null when none or blank) and to trimmed. Null when text holds no arrow or
     * nothing follows it.
     */
    public static LegacyArrow legacyArrowOf(String text) {
        Matcher matcher = firstArrow(text);
        if (matcher == null) {
            return null;
        }
        // Worked example: "A -->[yes] B" gives from A, label yes, to B, and "-->[ ] B" gives from
        // null, label null, to B.
        String to = text.substring(matcher.end()).trim();
        if (to.isEmpty()) {
            return null;
        }
        String from = text.substring(0, matcher.start()).trim();
        String label = matcher.group(2);
        if (label != null) {
            label = label.trim();
        }
        return new LegacyArrow(from.isEmpty() ? null : from, label == null || label.isEmpty() ? null : label, to);
    }

    /**
     * The anchor key of a plain (unquoted) node name: the same key an action with that text or
     * that alias is registered under ("label:" + name).
     */
    public static String nodeNameOf(String name) {
        return "label:".concat(name.trim());
    }

    /**
     * Reads an arrow's target: "(*)" or "(*bottom)" ends at stop; a target holding a further arrow
     * is a chain; "===B===" is a sync bar (a jump when that bar exists already); a quoted text
     * ("Text" as A, optionally with a "#color") or a plain name is a jump when its anchor was
     * seen, else a new action. An alias is registered here: its node-ref marker goes before the
     * action, so the alias anchors the same node as the text.
     */
    public ArrowParts arrowParts(String to) {
        String target = to.trim();
        // Only "(*)" must match exactly. (*bottom) and (*top) are matched as case-insensitive
        // prefixes, so any text after them is ignored, and (*top) also ends at stop.
        if (target.equals("(*)") || target.toLowerCase(Locale.ROOT).startsWith("(*bottom)")
                || target.toLowerCase(Locale.ROOT).startsWith("(*top)")) {
            return new ArrowParts(ArrowParts.Kind.STOP, null, null, null, null);
        }
        // Checked before bars and colours. A target that holds its own arrow outside quotes is
        // left for the caller to split, so no other part is filled.
        if (legacyArrowOf(target) != null) {
            return new ArrowParts(ArrowParts.Kind.CHAIN, null, null, null, null);
        }
        String bar = syncBarName(target);
        if (bar != null) {
            String key = "sync:".concat(bar);
            // arrowParts only reads nodeRefs here. legacyTarget adds sync:name when it writes the
            // bar, so the first mention creates the bar and later ones jump to it.
            if (nodeRefs.contains(key)) {
                return new ArrowParts(ArrowParts.Kind.JUMP, null, key, null, null);
            }
            return new ArrowParts(ArrowParts.Kind.BAR, bar, key, null, null);
        }
        String color = null;
        Matcher colorMatcher = TARGET_COLOR.matcher(target);
        // The colour is cut out before the quotes are read: "Text" as A #red gives colour #red and
        // target "Text" as A.
        if (colorMatcher.find()) {
            color = colorMatcher.group(1) != null ? colorMatcher.group(1) : colorMatcher.group(2);
            target = (target.substring(0, colorMatcher.start()) + target.substring(colorMatcher.end())).trim();
        }
        String text;
        String alias = null;
        Matcher quoted = QUOTED_ALIAS.matcher(target);
        if (quoted.matches()) {
            text = quoted.group(1);
            alias = quoted.group(2);
        } else if (target.startsWith("\"")) {
            String inner = quotedLabelOf(target);
            text = inner != null ? inner : target.replace("\"", "");
        } else {
            text = target;
        }
        String key = nodeNameOf(text);
        // With an alias, the text's own key is not checked: only the alias decides between a jump
        // and a new action. A new action is still keyed by its text.
        if (nodeRefs.contains(key) && alias == null) {
            return new ArrowParts(ArrowParts.Kind.JUMP, null, key, null, null);
        }
        if (alias != null) {
            String aliasKey = nodeNameOf(alias);
            if (nodeRefs.contains(aliasKey)) {
                return new ArrowParts(ArrowParts.Kind.JUMP, null, aliasKey, null, null);
            }
            // The alias marker goes straight into the current block, so it lands ahead of the
            // edge-label marker that legacyTarget writes after this returns.
            nodeRefs.add(aliasKey);
            currentStatements().add(new RefStatement(new TextLabel("__plantuml_node_ref__::".concat(aliasKey))));
        }
        return new ArrowParts(ArrowParts.Kind.ACTION, text, null, key, color);
    }

    /**
     * An arrow line whose source is already recorded (source: its anchor key or null; label: the
     * label read so far): a line starting with an arrow ("-->[label] target") or a chain
     * ("B" --> "C", reached from source). The target goes in as for a whole arrow line: stop,
     * jump, new action or sync bar, each preceded by the edge-label marker.
     */
    public DiagramResult legacyEdge(String text, String source, String label) {
        LegacyArrow arrow = legacyArrowOf(text.trim());
        if (arrow == null) {
            return legacyTarget(text.trim(), source, label);
        }
        if (arrow.from != null) {
            // A chain: first reach the middle node from source, then go on from it.
            legacyTarget(arrow.from, source, label);
            // The middle node's key is rebuilt the way arrowParts builds keys: sync:name for a
            // bar, label: plus the first quoted text for a quoted node, and label:name otherwise.
            String from = arrow.from.trim();
            String bar = syncBarName(from);
            if (bar != null) {
                source = "sync:".concat(bar);
            } else if (from.startsWith("\"")) {
                String quoted = quotedLabelOf(from);
                source = "label:".concat(quoted == null ? from.replace("\"", "") : quoted);
            } else {
                source = nodeNameOf(from);
            }
            currentStatements().add(new RefStatement(new TextLabel("__plantuml_edge_source__::".concat(source))));
            // The first hop keeps the label passed in; this arrow's own [label] applies only from
            // the middle node onward.
            return legacyTarget(arrow.to, source, arrow.label);
        }
        if (arrow.to.endsWith(";")) {
            // "-> text;" (the newer syntax) labels the next edge and names no target.
            String edgeLabel = arrow.to.substring(0, arrow.to.length() - 1).trim();
            // "-> yes;" writes a label marker for yes, while "-> ;" writes nothing.
            if (!edgeLabel.isEmpty()) {
                currentStatements().add(new RefStatement(new TextLabel("__plantuml_edge_label__::".concat(edgeLabel))));
            }
            return builder.createSnapshotState();
        }
        // The arrow's own label wins; the label passed in is used only when the arrow has none.
        return legacyTarget(arrow.to, source, arrow.label != null ? arrow.label : label);
    }

    /**
     * Writes the statements for one target reached from source. A CHAIN hands the target back to
     * legacyEdge, which splits it at its next arrow, so the two methods recurse once per arrow in
     * the chain.
     */
    private DiagramResult legacyTarget(String to, String source, String label) {
        ArrowParts parts = arrowParts(to);
        if (parts.kind == ArrowParts.Kind.CHAIN) {
            return legacyEdge(to, source, label);
        }
        List statements = currentStatements();
        // The label marker is written first, so it comes before every marker and statement the
        // target adds.
        if (label != null) {
            statements.add(new RefStatement(new TextLabel("__plantuml_edge_label__::".concat(label))));
        }
        switch (parts.kind) {
            case STOP:
                // A stop with no source writes no edge marker but still sets stopSeen.
                if (source != null) {
                    statements.add(new RefStatement(new TextLabel("__plantuml_edge_stop__::".concat(source))));
                }
                stopSeen = true;
                return builder.createSnapshotState();
            case JUMP:
                statements.add(new RefStatement(new TextLabel("__plantuml_edge_target__::".concat(parts.secondaryId))));
                return builder.createSnapshotState();
            case ACTION:
                if (parts.nodeRef != null) {
                    nodeRefs.add(parts.nodeRef);
                    statements.add(new RefStatement(new TextLabel("__plantuml_node_ref__::".concat(parts.nodeRef))));
                }
                if (parts.styleColor != null) {
                    statements.add(new RefStatement(new TextLabel("__plantuml_action_style__::".concat(parts.styleColor))));
                }
                // The node-ref and style markers are added straight to the list, while the action
                // goes through addStatement. The order is therefore label, node ref, style, lane
                // marker, action.
                return addStatement(new ActionStatement(new TextLabel(parts.primaryId)));
            default:
                // The remaining kind is BAR. Its sync:name key is registered so later mentions
                // jump to it, and its marker goes in through addStatement, as an action does.
                nodeRefs.add(parts.secondaryId);
                statements.add(new RefStatement(new TextLabel("__plantuml_node_ref__::".concat(parts.secondaryId))));
                return addStatement(new RefStatement(new TextLabel("__plantuml_sync_bar__::".concat(parts.primaryId))));
        }
    }
}
