/*
 * Parses and holds one C4 diagram. Static helpers turn a macro line into parts: parseStatement
 * splits keyword and arguments, parseArguments or parseNamedOptions sort the arguments, and
 * parseTags, parseColor, parseLineStyle and parseDashes read single values. The instance maps
 * gather what was parsed: elements by NodeId, relations in a list, and styles, tags and links by
 * tag name or by a (from, to) NodeId pair. refresh and buildNotes derive drawing data from these
 * maps and must be rerun after the maps change. LinkedHashMaps keep insertion order, so output
 * follows source order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * What the PlantUML C4 diagram ({@link C4Diagram}) has parsed so far, and the C4 macro syntax:
 * keyword sets, macro-call splitting (Keyword(arg, "arg", $name="value")), tags ("a+b"), colours,
 * line styles, the side hints of Rel_U/D/L/R, and how tag styles layer onto element and relation
 * styles. Elements are kept by alias in definition order, relations in list order; boundaries
 * become clusters ({@link #buildNotes}). A relation endpoint that is not (yet) defined gets a
 * placeholder element with stereotype "Unknown" that a later definition replaces.
 */
public final class C4State {
    /**
     * Each kind is recognised in both spellings, with and without the underscore.
     */
    public static final Set DIAGRAM_KINDS = set("C4Context", "C4Container", "C4Component", "C4Dynamic", "C4Deployment",
            "C4_Context", "C4_Container", "C4_Component", "C4_Dynamic", "C4_Deployment");
    public static final Set ELEMENT_TYPES = set("Person", "Person_Ext", "System", "System_Ext", "SystemDb", "SystemDb_Ext",
            "SystemQueue", "SystemQueue_Ext", "Container", "Container_Ext", "ContainerDb", "ContainerDb_Ext", "ContainerQueue",
            "ContainerQueue_Ext", "Component", "Component_Ext", "ComponentDb", "ComponentDb_Ext", "ComponentQueue",
            "ComponentQueue_Ext", "Deployment_Node", "Deployment_Node_L", "Deployment_Node_R", "Node", "Node_L", "Node_R");
    /**
     * The deployment and node keywords appear in both ELEMENT_TYPES and BOUNDARY_TYPES, so
     * membership alone does not settle which role such a keyword takes.
     */
    public static final Set BOUNDARY_TYPES = set("Boundary", "Enterprise_Boundary", "System_Boundary", "Container_Boundary",
            "Deployment_Node", "Deployment_Node_L", "Deployment_Node_R", "Node", "Node_L", "Node_R");
    public static final Set RELATIONSHIP_TYPES = set("Rel", "Rel_Back", "Rel_Neighbor", "Rel_Back_Neighbor", "BiRel",
            "BiRel_Neighbor", "Rel_U", "Rel_Up", "Rel_D", "Rel_Down", "Rel_L", "Rel_Left", "Rel_R", "Rel_Right", "BiRel_U",
            "BiRel_Up", "BiRel_D", "BiRel_Down", "BiRel_L", "BiRel_Left", "BiRel_R", "BiRel_Right", "RelIndex", "RelIndex_U",
            "RelIndex_Up", "RelIndex_D", "RelIndex_Down", "RelIndex_L", "RelIndex_Left", "RelIndex_R", "RelIndex_Right");
    public static final Set LAYOUT_RELATIONSHIP_TYPES = set("Lay_U", "Lay_Up", "Lay_D", "Lay_Down", "Lay_L", "Lay_Left", "Lay_R",
            "Lay_Right", "Lay_Distance");
    public static final Set IGNORED_STATEMENTS = set("LAYOUT_TOP_DOWN", "LAYOUT_LEFT_RIGHT", "LAYOUT_LANDSCAPE", "LAYOUT_AS_SKETCH",
            "HIDE_STEREOTYPE", "SHOW_PERSON_OUTLINE", "SHOW_PERSON_PORTRAIT", "SHOW_PERSON_SPRITE", "HIDE_PERSON_SPRITE",
            "SHOW_FLOATING_LEGEND", "SHOW_DYNAMIC_LEGEND", "AddProperty", "SetPropertyHeader", "WithoutPropertyHeader",
            "AddBoundaryTag", "UpdateBoundaryStyle", "UpdateElementTag", "UpdateRelTag", "AddPersonTag", "AddSystemTag",
            "AddContainerTag", "AddComponentTag", "AddNodeTag", "UpdateSystemBoundaryStyle", "UpdateContainerBoundaryStyle",
            "UpdateEnterpriseBoundaryStyle", "increment", "setIndex", "LEGEND");

    /**
     * Keyed by the alias's NodeId, as trackAlias shows; the values are DeploymentNodes,
     * placeholders included.
     */
    public final LinkedHashMap elements = new LinkedHashMap();
    public final LinkedHashMap elementStyles = new LinkedHashMap();
    public final LinkedHashMap elementTagStyles = new LinkedHashMap();
    public final LinkedHashMap elementTags = new LinkedHashMap();
    /**
     * Holds DeploymentRelations. A relation's list index is the key of labelOffsets and of
     * C4EdgeState's maps, so removing or reordering entries shifts those keys.
     */
    public final ArrayList relations = new ArrayList();
    /**
     * relStyles, relationTags and relLinks are keyed by a Pair of NodeIds (from, to), one entry
     * per direction pair rather than per relation; relTagStyles and elementTagStyles are keyed by
     * tag name.
     */
    public final LinkedHashMap relStyles = new LinkedHashMap();
    public final LinkedHashMap relTagStyles = new LinkedHashMap();
    public final LinkedHashMap relationTags = new LinkedHashMap();
    public final LinkedHashMap relLinks = new LinkedHashMap();
    public final LinkedHashMap boundaries = new LinkedHashMap();
    public final LinkedHashMap boundaryTags = new LinkedHashMap();
    public final ArrayList boundaryStack = new ArrayList();
    /** Element and boundary links by alias (NodeId keys); the element drawing reads it as ELEMENT_OFFSETS. */
    public final LinkedHashMap links = new LinkedHashMap();
    /**
     * The same map object as links under a second name, not a copy.
     */
    public final LinkedHashMap ELEMENT_OFFSETS = this.links;
    /** Diagram settings ("c4.diagramKind", "c4.shapeInRow", ...), the IR's style hints. */
    public final Map options = new LinkedHashMap();
    /** Label colour and offset per relation index, from the relation's tag and per-pair styles ({@link #refresh}). */
    public final Map labelOffsets = new LinkedHashMap();
    public final MultiHolder holder = new MultiHolder(22);
    public String title;
    /**
     * TB until the diagram sets a direction.
     */
    public Direction layoutDirection = Direction.TB;

    /**
     * Unmodifiable and unordered, so these sets answer membership checks only.
     */
    private static Set set(String... names) {
        return Collections.unmodifiableSet(new HashSet(Arrays.asList(names)));
    }

    /** Records an error for the current line and gives it as the line's answer. */
    public DiagramResult error(String message) {
        // The holder creates the line's error item; the result's offset is read from
        // holder.primary, which must be a SourceInfo or the cast fails.
        DiagramNodeResult item = this.holder.createError(message, "PLANTUML-E019");
        return new DiagramResult(Collections.singletonList(item), ((SourceInfo) this.holder.primary).offset);
    }

    /** A relation endpoint: an alias not defined so far gets a placeholder element until it is. */
    public void trackAlias(String alias) {
        NodeId id = new NodeId(alias);
        // An alias already present, placeholder or real, is left untouched, so repeated endpoints
        // create only one placeholder.
        if (this.elements.containsKey(id)) {
            return;
        }
        Map properties = new LinkedHashMap();
        properties.put("plantuml.c4.kind", "Unknown");
        properties.put("plantuml.c4.stereotype", "Unknown");
        // The placeholder has no plantuml.c4.parent property, so buildNotes puts it in no
        // boundary.
        this.elements.put(id, new DeploymentNode(alias, new TextLabel(alias), DefaultShape.INSTANCE, ElementDecoration.DEFAULT_STYLE,
                null, properties));
    }

    /** Recomputes the label offsets after the relations or their styles changed. */
    public void refresh() {
        // Rebuilt from scratch each time, so entries for relations whose styles were removed
        // disappear.
        this.labelOffsets.clear();
        for (int index = 0; index < this.relations.size(); index++) {
            DeploymentRelation relation = (DeploymentRelation) this.relations.get(index);
            Pair pair = new Pair(new NodeId(relation.from), new NodeId(relation.to));
            ColorValue color = null;
            List tags = (List) this.relationTags.get(pair);
            if (tags != null) {
                // Later tags win: with tags [a, b] that both set a text colour, b's colour is
                // used.
                for (Object tag : tags) {
                    RelTagStyle style = (RelTagStyle) this.relTagStyles.get(tag);
                    if (style != null && style.textColor != null) {
                        color = style.textColor;
                    }
                }
            }
            float dx = 0f;
            float dy = 0f;
            // The per-pair style overrides any tag colour and is the only source of offsets; a
            // missing offset counts as 0.
            RelTagStyle pairStyle = (RelTagStyle) this.relStyles.get(pair);
            if (pairStyle != null) {
                if (pairStyle.textColor != null) {
                    color = pairStyle.textColor;
                }
                dx = pairStyle.offsetX != null ? pairStyle.offsetX : 0f;
                dy = pairStyle.offsetY != null ? pairStyle.offsetY : 0f;
            }
            // Only non-default labels get an entry: a relation with no colour and both offsets at
            // 0 has none, so a missing index means no colour and no shift.
            if (color != null || dx != 0f || dy != 0f) {
                this.labelOffsets.put(index, new LabelOffset(color, dx, dy));
            }
        }
    }

    /** The clusters (boundaries) directly inside the boundary parentAlias (null: top level), each with its members and children. */
    public ArrayList buildNotes(String parentAlias) {
        ArrayList clusters = new ArrayList();
        for (Object value : this.boundaries.values()) {
            BoundaryDef boundary = (BoundaryDef) value;
            // With a null parentAlias only top-level boundaries pass; otherwise only boundaries
            // whose parent is exactly parentAlias pass, so each boundary sits at one place in the
            // tree.
            if (parentAlias == null ? boundary.parentAlias != null : !parentAlias.equals(boundary.parentAlias)) {
                continue;
            }
            ArrayList members = new ArrayList();
            // Members are the elements whose plantuml.c4.parent names this boundary directly; an
            // element whose parent is a nested boundary's alias lands in that nested cluster
            // instead.
            for (Object node : this.elements.values()) {
                DeploymentNode element = (DeploymentNode) node;
                if (boundary.alias.equals(element.properties.get("plantuml.c4.parent"))) {
                    members.add(new NodeId(element.alias));
                }
            }
            ColorValue fill = null;
            ColorValue stroke = null;
            // Tags apply in order and each colour keeps the last tag that sets it, so a later tag
            // can change the fill while keeping an earlier stroke.
            for (Object tag : boundary.tags) {
                ElementTagStyle style = (ElementTagStyle) this.elementTagStyles.get(tag);
                if (style != null) {
                    fill = style.bgColor != null ? style.bgColor : fill;
                    stroke = style.borderColor != null ? style.borderColor : stroke;
                }
            }
            // For example, kind System_Boundary named Shop gives the label System Boundary, a line
            // break, then Shop.
            TextLabel label = new TextLabel(stereotype(boundary.kind) + "\n" + boundary.name);
            // Children come from recursing with this boundary's alias; the recursion stops where
            // no boundary names that alias as its parent.
            clusters.add(new ClusterNode(boundary.alias, label, members, buildNotes(boundary.alias), new ClusterDefaults(fill, stroke, null)));
        }
        return clusters;
    }

    /** Text without surrounding whitespace and one pair of surrounding double quotes. */
    public static String unquote(String text) {
        String t = text.trim();
        // Only one pair is removed, so ""a"" becomes "a" still quoted; a lone " is kept, since the
        // text must be at least two characters long.
        if (t.length() >= 2 && t.charAt(0) == '"' && t.charAt(t.length() - 1) == '"') {
            t = t.substring(1, t.length() - 1);
        }
        return t;
    }

    /** Keyword(args) or a bare Keyword; null when the text is no macro call. */
    public static ParsedStatement parseStatement(String text) {
        String t = text.trim();
        int i = 0;
        // The keyword is the leading run of letters, digits, '_' and '$'; text starting with any
        // other character is no macro.
        while (i < t.length() && (Character.isLetterOrDigit(t.charAt(i)) || t.charAt(i) == '_' || t.charAt(i) == '$')) {
            i++;
        }
        if (i == 0) {
            return null;
        }
        String keyword = t.substring(0, i);
        String rest = t.substring(i).trim();
        // A bare keyword such as LAYOUT_TOP_DOWN gives an empty argument list.
        if (rest.isEmpty()) {
            return new ParsedStatement(keyword, new ArrayList());
        }
        // Whatever follows the keyword must start with '(' and end the text with ')': Rel(a, b) x
        // and Rel(a both give null.
        if (rest.charAt(0) != '(' || rest.charAt(rest.length() - 1) != ')') {
            return null;
        }
        // For example, Rel(a, b, "uses") gives keyword Rel and the arguments a, b and "uses", with
        // its quotes kept.
        return new ParsedStatement(keyword, splitArguments(rest.substring(1, rest.length() - 1)));
    }

    /** The top-level comma-separated parts (commas inside quotes or brackets don't split), trimmed; none for blank text. */
    private static ArrayList splitArguments(String body) {
        ArrayList parts = new ArrayList();
        // Blank text gives no arguments, so Keyword() and a bare Keyword both end up with an empty
        // list.
        if (body.trim().isEmpty()) {
            return parts;
        }
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        int depth = 0;
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            // Quotes toggle the flag and are still copied into the part; while quoted, brackets
            // and commas are plain characters.
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && (c == '(' || c == '[' || c == '{')) {
                depth++;
            } else if (!quoted && (c == ')' || c == ']' || c == '}') && depth > 0) {
                // A closing bracket lowers depth only when one is open, so stray closers never
                // make it negative; either way the character is copied.
                depth--;
            } else if (!quoted && depth == 0 && c == ',') {
                // Only commas outside quotes and brackets split, so a, "x, y", f(1, 2) gives three
                // parts.
                parts.add(current.toString().trim());
                current.setLength(0);
                continue;
            }
            current.append(c);
        }
        // The last part is always added, so a trailing comma yields an empty final argument: a,
        // gives a and an empty string.
        parts.add(current.toString().trim());
        return parts;
    }

    /** The name of a $name=value argument, or null for a positional one. */
    private static String namedKey(String argument) {
        if (!argument.startsWith("$")) {
            return null;
        }
        int eq = argument.indexOf('=');
        // $tags="x" gives tags, with the name trimmed; $x with no '=' and $=x with nothing before
        // '=' count as positional.
        return eq > 1 ? argument.substring(1, eq).trim() : null;
    }

    /** (positional arguments as written, named $name=value arguments unquoted by name). */
    public static Pair parseArguments(List arguments) {
        ArrayList positional = new ArrayList();
        LinkedHashMap named = new LinkedHashMap();
        for (Object item : arguments) {
            String argument = (String) item;
            String key = namedKey(argument);
            if (key != null) {
                // Only the first '=' splits, so a value may contain '='; a repeated name keeps its
                // last value.
                named.put(key, unquote(argument.substring(argument.indexOf('=') + 1)));
            } else {
                // Positional arguments keep their quotes for the caller to unquote.
                positional.add(argument);
            }
        }
        return new Pair(positional, named);
    }

    /**
     * The options of a style macro: positional arguments after the first skip ones take the names
     * in order, $name=value arguments their own name; values unquoted, blank ones left out.
     */
    public static LinkedHashMap parseNamedOptions(List arguments, int skip, List names) {
        // With skip 1 and names [bgColor, fontColor], the arguments "v1", "#fff", $fontColor=red
        // give bgColor #fff and fontColor red.
        LinkedHashMap options = new LinkedHashMap();
        int position = 0;
        for (Object item : arguments) {
            String argument = (String) item;
            String key = namedKey(argument);
            String value;
            // Named arguments are kept under any name, whether or not it appears in names.
            if (key != null) {
                value = unquote(argument.substring(argument.indexOf('=') + 1));
            } else {
                // Named arguments use up no position; positions before skip and beyond the end of
                // names are dropped.
                int slot = position - skip;
                position++;
                if (slot < 0 || slot >= names.size()) {
                    continue;
                }
                key = (String) names.get(slot);
                value = unquote(argument);
            }
            // A blank value, quoted or not, sets nothing, so it cannot clear an option given
            // earlier in the same call.
            if (!value.trim().isEmpty()) {
                options.put(key, value);
            }
        }
        return options;
    }

    /** Tags written "a+b" (quoted or not); none for null. */
    public static List parseTags(String text) {
        ArrayList tags = new ArrayList();
        if (text == null) {
            return tags;
        }
        // Unquoted once, then split on '+'; empty pieces and repeats are dropped and first-seen
        // order is kept, so a+b+a gives [a, b].
        for (String part : unquote(text).split("\\+")) {
            String tag = part.trim();
            if (!tag.isEmpty() && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /** A colour ("#RRGGBB", "#RGB", a colour name), or null when absent or not a colour. */
    public static ColorValue parseColor(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Anything ColorNames.parse cannot read yields null rather than an error.
        Integer argb = ColorNames.parse(unquote(text));
        return argb == null ? null : new ColorValue(argb);
    }

    /** The line width of a line style: DashedLine()/DottedLine()/SolidLine() 1.5, BoldLine() 2.5; null otherwise. */
    public static Float parseLineStyle(String text) {
        String style = lineStyleName(text);
        if (style == null) {
            return null;
        }
        // Matched case-insensitively on the name before '(': BoldLine() and boldline(2) both give
        // 2.5.
        switch (style) {
            case "boldline":
                return 2.5f;
            case "dashedline":
            case "dottedline":
            case "solidline":
                return 1.5f;
            default:
                return null;
        }
    }

    /** The dash pattern of a line style: DashedLine() 7/5, DottedLine() 2/4, others none. */
    public static List parseDashes(String text) {
        String style = lineStyleName(text);
        if ("dashedline".equals(style)) {
            return Arrays.asList(7.0f, 5.0f);
        }
        if ("dottedline".equals(style)) {
            return Arrays.asList(2.0f, 4.0f);
        }
        // SolidLine, BoldLine and unknown styles give null, meaning no dashes.
        return null;
    }

    private static String lineStyleName(String text) {
        if (text == null) {
            return null;
        }
        // Lower-cased with Locale.ROOT, so the match does not depend on the device language;
        // everything from '(' on is dropped and the rest trimmed.
        String name = unquote(text).toLowerCase(Locale.ROOT);
        int paren = name.indexOf('(');
        return (paren >= 0 ? name.substring(0, paren) : name).trim();
    }

    /**
     * The side hints of a relation keyword: Rel_D/Down leaves the bottom ("s") into the top ("n"),
     * U/Up the reverse, R/Right leaves the right ("e") into the left ("w"), L/Left the reverse;
     * (null, null) for the others.
     */
    public static Pair parseEndpoints(String keyword) {
        // Only the part after the last '_' counts: RelIndex_Up gives n to s, while Rel, Rel_Back
        // and BiRel_Neighbor fall to the default.
        int underscore = keyword.lastIndexOf('_');
        String suffix = underscore >= 0 ? keyword.substring(underscore + 1) : "";
        switch (suffix) {
            case "D":
            case "Down":
                return new Pair(new RelationEndpoint("s"), new RelationEndpoint("n"));
            case "U":
            case "Up":
                return new Pair(new RelationEndpoint("n"), new RelationEndpoint("s"));
            case "R":
            case "Right":
                return new Pair(new RelationEndpoint("e"), new RelationEndpoint("w"));
            case "L":
            case "Left":
                return new Pair(new RelationEndpoint("w"), new RelationEndpoint("e"));
            default:
                return new Pair(null, null);
        }
    }

    /**
     * The stereotype shown above an element's name: the keyword in words, external ones prefixed
     * ("Person", "External System", "Container: Database", "Deployment Node", "System Boundary").
     */
    public static String stereotype(String keyword) {
        // _Ext is removed wherever it appears, before the suffix rules run.
        boolean external = keyword.contains("_Ext");
        String base = keyword.replace("_Ext", "");
        // Deployment_Node_L and Node_R lose their side suffix, so Deployment_Node_L reads
        // Deployment Node.
        if (base.endsWith("_L") || base.endsWith("_R")) {
            base = base.substring(0, base.length() - 2);
        }
        String words;
        // The length checks keep a bare Db or Queue as written; ContainerDb_Ext becomes External
        // Container: Database.
        if (base.endsWith("Db") && base.length() > 2) {
            words = base.substring(0, base.length() - 2) + ": Database";
        } else if (base.endsWith("Queue") && base.length() > 5) {
            words = base.substring(0, base.length() - 5) + ": Queue";
        } else {
            words = base.replace('_', ' ');
        }
        return external ? "External " + words : words;
    }

    /** A new empty port list for an element. */
    public static List newChildList() {
        // Returns a new list on every call, so no two elements share one.
        return new ArrayList();
    }

    /** style with the tag's colours where the tag sets them. */
    public static ElementDecoration applyTagStyle(ElementTagStyle tag, ElementDecoration style) {
        // A null style starts from DEFAULT_STYLE; the stroke width always comes from the base,
        // since the tag sets no width here.
        ElementDecoration base = style != null ? style : ElementDecoration.DEFAULT_STYLE;
        return new ElementStyle(tag.bgColor != null ? tag.bgColor : base.fill, tag.borderColor != null ? tag.borderColor : base.stroke,
                base.strokeWidth, tag.fontColor != null ? tag.fontColor : base.text);
    }

    /** style with the tag's line colour, width and dashes where the tag sets them. */
    public static EdgeDefaults applyRelTag(RelTagStyle tag, EdgeDefaults style) {
        // A null style starts from EdgeDefaults.DEFAULT; colour, width and dashes each fall back
        // to the base on their own.
        EdgeDefaults base = style != null ? style : EdgeDefaults.DEFAULT;
        return new LineDefaults(tag.lineColor != null ? tag.lineColor : base.color, tag.lineWidth != null ? tag.lineWidth : base.width,
                tag.dashes != null ? tag.dashes : base.dash);
    }
}
