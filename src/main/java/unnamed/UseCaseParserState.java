/*
 * Collects the elements, relations, clusters and styles of a use case diagram as its lines are fed
 * in one at a time. Declaration methods turn a line into a DeploymentNode, record its alias so
 * later relations can name it by label, add it to the innermost open cluster and append an element
 * event to the caller's list. findArrow splits a relation line, resolveEndpoint maps each side to
 * an id and kind, and ensureNode declares ends that were never declared. Skinparam settings become
 * flat style keys, and problems become diagnostics through holder. buildClusters finally turns the
 * recorded clusters into a tree.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parse state of a PlantUML use case diagram (UseCaseDiagram reads one line at a time into
 * it): the elements by id (actors, use cases, notes; attribute "plantuml.usecase.kind"), the
 * relations, the clusters (rectangle/package bodies), the skinparam settings
 * ("plantuml.usecase.style.*"), the open note or skinparam block and the direction. It also
 * reads the element syntax: declarations, the (use case) and :actor: shorthands, aliases and
 * relation arrows.
 */
public final class UseCaseParserState {
    /** The skinparam names that open a block ("skinparam actor {") or take a setting after them. */
    public static final Set SKINPARAM_BLOCKS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("actor", "usecase", "note", "rectangle", "package", "arrow")));

    /**
     * An arrow is an optional "<" and "|", then dashes or dots, an optional direction word
     * followed by more dashes or dots, then an optional "|" and ">". For example, "-up->" matches
     * as "-", "up", "-", ">".
     */
    private static final Pattern ARROW = Pattern.compile("<?\\|?[-.]+(?:(?:up|down|left|right|u|d|l|r)[-.]+)?\\|?>?");
    private static final Pattern QUOTED_AS_ID = Pattern.compile("^\"([^\"]*)\"\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ID_AS_QUOTED = Pattern.compile("^(\\S+)\\s+as\\s+\"([^\"]*)\"$", Pattern.CASE_INSENSITIVE);
    /**
     * Tried only after the quoted forms. The lazy name stops at the last " as ", so "Big Boss as
     * B" gives the name "Big Boss" and the id "B"; the id cannot contain spaces.
     */
    private static final Pattern NAME_AS_ID = Pattern.compile("^(.+?)\\s+as\\s+(\\S+)$", Pattern.CASE_INSENSITIVE);
    /**
     * The "as" part is optional, so "(Login)" alone matches with group 2 null.
     */
    private static final Pattern USECASE_AS_ID = Pattern.compile("^\\((.+?)\\)\\s*(?:as\\s+(\\S+))?$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ID_AS_USECASE = Pattern.compile("^(\\S+)\\s+as\\s+\\((.+?)\\)$", Pattern.CASE_INSENSITIVE);
    /**
     * Group 2 captures the "/" after the closing colon, which marks a business actor.
     */
    private static final Pattern ACTOR_AS_ID = Pattern.compile("^:(.+?):(/)?\\s*(?:as\\s+(\\S+))?$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ID_AS_ACTOR = Pattern.compile("^(\\S+)\\s+as\\s+:(.+?):(/)?$", Pattern.CASE_INSENSITIVE);
    /**
     * Matches one trailing stereotype or colour; splitTail applies it repeatedly to peel off
     * several.
     */
    private static final Pattern TAIL = Pattern.compile("\\s*(<<[^>]*>>|#[0-9A-Za-z]+)\\s*$");

    /** A rectangle or package: its id, kind, title, the enclosing cluster's id and its member ids. */
    private static final class ClusterState {
        final String id;
        final String kind;
        final String title;
        final String parentId;
        /**
         * Holds NodeIds of the elements declared while this cluster was the innermost open one.
         */
        final List members = new ArrayList();

        ClusterState(String id, String kind, String title, String parentId) {
            this.id = id;
            this.kind = kind;
            this.title = title;
            this.parentId = parentId;
        }
    }

    public final ParseHolder holder = new ParseHolder();
    /** The open cluster bodies, innermost last (ClusterStates). */
    public final oo clusterStack = new oo();
    public PendingNote pendingNote;
    public String skinparamBlock;
    public Direction direction = Direction.TB;
    /** Element id -> DeploymentNode, in declaration order. */
    public final LinkedHashMap nodes = new LinkedHashMap();
    /** The relations (DeploymentRelations), notes' connectors included. */
    public final ArrayList edges = new ArrayList();
    /**
     * Full "plantuml.usecase.style.*" key mapped to its trimmed value, kept in insertion order;
     * filled by setStyle.
     */
    public final LinkedHashMap styleSettings = new LinkedHashMap();
    /** Label -> id of the elements declared with an alias, so a relation may name either. */
    private final LinkedHashMap aliases = new LinkedHashMap();
    /**
     * Every cluster opened so far, in opening order, including those without a body; its size also
     * numbers clusters that have no title.
     */
    private final ArrayList clusters = new ArrayList();
    /**
     * Numbers the generated note ids and is never reset, so note ids stay unique within one parse.
     */
    private int noteCount;

    private DiagramResult lineResult(Object item) {
        // Wraps one item in a result tied to the line offset currently held in holder.
        return new DiagramResult(Collections.singletonList(item), ((LineOffset) this.holder.offset).value);
    }

    /** Records a diagnostic; the answer is the line item that carries it. */
    public DiagramNodeResult diagnosticEvent(Diagnostic diagnostic) {
        return this.holder.report(diagnostic);
    }

    /** An error line (PLANTUML-E006). */
    public DiagramResult error(String message) {
        return lineResult(diagnosticEvent(new Diagnostic(Severity.ERROR, message, "PLANTUML-E006")));
    }

    /** Stores one style setting (a blank value removes it). */
    public DiagramResult setStyle(String key, String value) {
        // Null and blank values both remove the key, so a setting given without a value clears an
        // earlier one.
        String v = value == null ? "" : value.trim();
        if (v.isEmpty()) {
            this.styleSettings.remove(key);
        } else {
            this.styleSettings.put(key, v);
        }
        return this.holder.emptyResult();
    }

    /** A skinparam this diagram does not know: a warning (PLANTUML-W001), the line is ignored. */
    public DiagramResult unsupportedSkinparam(String line) {
        return lineResult(diagnosticEvent(new Diagnostic(Severity.WARNING, "Unsupported skinparam ignored: " + line, "PLANTUML-W001")));
    }

    /** One "Name value" setting of a skinparam block (block = actor, usecase, note, rectangle, package or arrow). */
    public DiagramResult applySkinparam(String block, String line) {
        String body = line.trim();
        int space = 0;
        // The name runs up to the first whitespace and is lowercased; the value is the trimmed
        // rest and may be empty. For block actor, "BorderColor  #333" gives name "bordercolor" and
        // value "#333", which is stored under plantuml.usecase.style.actor.stroke.
        while (space < body.length() && !Character.isWhitespace(body.charAt(space))) {
            space++;
        }
        String name = body.substring(0, space).toLowerCase(Locale.ROOT);
        String value = body.substring(space).trim();
        // Arrows support only colour, and it is stored under the edge key, not under an "arrow"
        // key.
        if (block.equals("arrow")) {
            return name.equals("color") ? setStyle("plantuml.usecase.style.edge.color", value)
                    : unsupportedSkinparam("skinparam arrow " + body);
        }
        String property;
        switch (name) {
            case "backgroundcolor":
                property = "fill";
                break;
            case "bordercolor":
                property = "stroke";
                break;
            case "fontcolor":
                property = "text";
                break;
            case "fontsize":
                property = "fontSize";
                break;
            case "fontname":
                property = "fontName";
                break;
            case "linethickness":
                property = "lineThickness";
                break;
            case "shadowing":
                property = "shadowing";
                break;
            default:
                return unsupportedSkinparam("skinparam " + block + " " + body);
        }
        return setStyle("plantuml.usecase.style." + block + "." + property, value);
    }

    /** The arrow of a relation line ("-->", "<..", "-up->", "<|--" ...) outside quotes and (use case) names, or null. */
    public static String findArrow(String line) {
        boolean quoted = false;
        int parens = 0;
        // One pass tracks quote state and parenthesis depth, so dashes inside quoted labels or
        // (use case) names are never taken as arrows.
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                continue;
            }
            if (quoted) {
                continue;
            }
            if (c == '(') {
                parens++;
                continue;
            }
            if (c == ')') {
                // Clamped at zero, so a stray ")" does not make the rest of the line look nested.
                parens = Math.max(0, parens - 1);
                continue;
            }
            // A match may start only at a character that can begin an arrow, and not right after
            // another arrow character. This keeps the scan from retrying in the middle of a run it
            // has already tried, such as the second "-" of "-->".
            if (parens > 0 || "-.<|".indexOf(c) < 0 || i > 0 && "-.<>|".indexOf(line.charAt(i - 1)) >= 0) {
                continue;
            }
            Matcher m = ARROW.matcher(line);
            // region with lookingAt anchors the match at i while still using the whole line.
            m.region(i, line.length());
            if (m.lookingAt()) {
                String arrow = m.group();
                int dashes = 0;
                // Direction letters do not count, so "-up->" has two dashes.
                for (int k = 0; k < arrow.length(); k++) {
                    if (arrow.charAt(k) == '-' || arrow.charAt(k) == '.') {
                        dashes++;
                    }
                }
                boolean headed = arrow.startsWith("<") || arrow.endsWith(">");
                // A single dash counts only with a head. In "two-word --> x", the hyphen inside
                // "two-word" gives a lone headless "-" and is skipped, so "-->" is returned; "a -
                // b" yields null.
                if (dashes >= 2 || dashes == 1 && headed) {
                    return arrow;
                }
            }
        }
        return null;
    }

    /** text without trailing <<stereotype>> and #colour parts: [core, stereotype or null, colour or null]. */
    private static String[] splitTail(String text) {
        String core = text.trim();
        String stereotype = null;
        String color = null;
        Matcher m = TAIL.matcher(core);
        // Parts are peeled from the end, with a fresh matcher on the shortened core each time.
        // "Login <<main>> #pink" gives core "Login", stereotype "main" and colour "#pink". With
        // two stereotypes, the one nearer the start wins because it is read last.
        while (m.find()) {
            String part = m.group(1);
            if (part.startsWith("<<")) {
                stereotype = part.substring(2, part.length() - 2).trim();
            } else {
                color = part;
            }
            core = core.substring(0, m.start()).trim();
            m = TAIL.matcher(core);
        }
        return new String[] {core, stereotype, color};
    }

    private static String unescape(String label) {
        // Turns each written backslash-n into a real line break, then trims.
        return label.replace("\\n", "\n").trim();
    }

    /** [id, label] of a declaration body: "Label" as id, id as "Label", Name as id, "Label" or Name; null when empty. */
    private static String[] parseAlias(String declaration) {
        String text = declaration.trim();
        if (text.isEmpty()) {
            return null;
        }
        // The quoted forms are tried before NAME_AS_ID, so a quoted label keeps its spaces.
        // "\"Sales Rep\" as SR" gives ["SR", "Sales Rep"], and a bare "Admin" gives ["Admin",
        // "Admin"].
        Matcher m = QUOTED_AS_ID.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(2), unescape(m.group(1))};
        }
        m = ID_AS_QUOTED.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(1), unescape(m.group(2))};
        }
        m = NAME_AS_ID.matcher(text);
        if (m.matches()) {
            return new String[] {m.group(2), unescape(stripQuotes(m.group(1)))};
        }
        String label = unescape(stripQuotes(text));
        // Text that is empty once unquoted, such as a bare pair of quotes, gives null.
        return label.isEmpty() ? null : new String[] {label, label};
    }

    private static String stripQuotes(String text) {
        String t = text.trim();
        // Only a pair enclosing the whole trimmed text is removed; a lone quote mark stays because
        // the length must be at least 2.
        return t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"") ? t.substring(1, t.length() - 1) : t;
    }

    /** A "usecase ..." declaration body without the (...) shorthand: "Label" as UC1, UC1 as "Label", or a name. */
    public static UseCaseDecl parseUsecaseDeclaration(String declaration) {
        // A trailing stereotype or colour is dropped here. With no alias, the id equals the label.
        String[] alias = parseAlias(splitTail(declaration)[0]);
        return alias == null ? null : new UseCaseDecl(alias[0], alias[1]);
    }

    /** The (Use case) shorthand: "(Label)", "(Label) as UC1" or "UC1 as (Label)"; null when text is none of them. */
    public UseCaseDecl parseUsecaseShorthand(String text) {
        String core = splitTail(text)[0];
        Matcher m = USECASE_AS_ID.matcher(core);
        if (m.matches()) {
            String label = unescape(m.group(1));
            if (label.isEmpty()) {
                return null;
            }
            // Without "as", the id goes through idFor, so "(Login)" after "usecase \"Login\" as
            // UC1" resolves to UC1 instead of creating a second element.
            String id = m.group(2) != null ? m.group(2) : idFor(label);
            return new UseCaseDecl(id, label);
        }
        m = ID_AS_USECASE.matcher(core);
        if (m.matches()) {
            String label = unescape(m.group(2));
            return label.isEmpty() ? null : new UseCaseDecl(m.group(1), label);
        }
        return null;
    }

    /** The :Actor: shorthand: ":Label:", ":Label: as A", "A as :Label:" (a trailing "/" makes a business actor); else null. */
    public ActorDecl parseActorShorthand(String line) {
        String core = splitTail(line)[0];
        Matcher m = ACTOR_AS_ID.matcher(core);
        if (m.matches()) {
            String label = unescape(m.group(1));
            if (label.isEmpty()) {
                return null;
            }
            return new ActorDecl(m.group(3) != null ? m.group(3) : idFor(label), label, m.group(2) != null);
        }
        m = ID_AS_ACTOR.matcher(core);
        if (m.matches()) {
            String label = unescape(m.group(2));
            return label.isEmpty() ? null : new ActorDecl(m.group(1), label, m.group(3) != null);
        }
        return null;
    }

    /** The id an element written by its label has: the alias it was declared with, else the label itself. */
    private String idFor(String label) {
        // Only labels that differ from their id are recorded, so any other label is its own id.
        Object id = this.aliases.get(label);
        return id != null ? (String) id : label;
    }

    /** "actor Name", "actor "Label" as A", "actor/ Name" (business): declares an actor. */
    public void parseActor(boolean business, String line, List events) {
        // substring(6) drops the six characters of "actor " or "actor/", so the caller must pass a
        // line starting with one of them and say which through business.
        String[] tail = splitTail(line.substring(6));
        String[] alias = parseAlias(tail[0]);
        if (alias == null) {
            ((DiagnosticSink) this.holder.diagnostics).report(new Diagnostic(Severity.ERROR, "Invalid PlantUML actor declaration",
                    "PLANTUML-E006"));
            return;
        }
        addElement(alias[0], alias[1], "actor", business, tail, events);
    }

    /** Declares the actor of a :Label: shorthand. */
    public void addActor(ActorDecl actor, List events) {
        addElement(actor.id, actor.label, "actor", actor.business, null, events);
    }

    /** Declares an element of this kind (the first declaration of an id wins). */
    public void addNode(String id, String label, String kind, List events) {
        addElement(id, label, kind, false, null, events);
    }

    private void addElement(String id, String label, String kind, boolean business, String[] tail, List events) {
        // The first declaration wins: a later one with the same id is ignored whatever its kind,
        // label or style, and its alias is not recorded either.
        if (this.nodes.containsKey(id)) {
            return;
        }
        LinkedHashMap payload = new LinkedHashMap();
        payload.put("plantuml.usecase.kind", kind);
        if (business) {
            payload.put("plantuml.usecase.actorVariant", "business");
        }
        NodeStyle style = null;
        // Only parseActor passes a tail; addActor and addNode pass null, so their elements get no
        // stereotype or colour.
        if (tail != null) {
            if (tail[1] != null) {
                payload.put("plantuml.usecase.stereotype", tail[1]);
            }
            // Only a colour ColorParser accepts becomes a fill; otherwise the element has no
            // style.
            ColorFormat fill = tail[2] != null ? ColorParser.parse(tail[2]) : null;
            if (fill != null) {
                style = new NodeStyle(new ColorValue(fill.value), null, null, null);
            }
        }
        // For example, "actor \"Sales Rep\" as SR" maps "Sales Rep" to SR, so a relation may name
        // either.
        if (!label.equals(id)) {
            this.aliases.put(label, id);
        }
        put(new DeploymentNode(id, label, null, style, null, payload), true, events);
    }

    private void put(DeploymentNode node, boolean inCluster, List events) {
        this.nodes.put(node.id, node);
        // The element joins only the innermost open cluster. Enclosing clusters contain it through
        // their nested child in buildClusters.
        Object open = this.clusterStack.lastOrNull();
        if (inCluster && open != null) {
            ((ClusterState) open).members.add(new NodeId(node.id));
        }
        events.add(new DeploymentNodeElement(node));
    }

    /** "rectangle Title {", "package "Title" as P {": a cluster; with "{" its body stays open until "}". */
    public void openCluster(String line, String kind) {
        // The line must start with kind, whose length is cut off here.
        String rest = line.substring(kind.length()).trim();
        boolean body = rest.endsWith("{");
        if (body) {
            rest = rest.substring(0, rest.length() - 1).trim();
        }
        String[] alias = parseAlias(splitTail(rest)[0]);
        // A cluster without a title is numbered by all clusters so far, of any kind; with two
        // recorded, a new rectangle becomes "rectangle_3".
        String id = alias != null ? alias[0] : kind + "_" + (this.clusters.size() + 1);
        String title = alias != null ? alias[1] : "";
        Object open = this.clusterStack.lastOrNull();
        // The parent is the cluster innermost at opening time, whether or not it is a body.
        ClusterState cluster = new ClusterState(id, kind, title, open != null ? ((ClusterState) open).id : null);
        this.clusters.add(cluster);
        // Without "{", the cluster is recorded but never pushed, so nothing is declared into it.
        if (body) {
            this.clusterStack.addLast(cluster);
        }
    }

    /** The clusters directly inside parentId (null: the top level), nested ones as children; labels read "kind\ntitle". */
    public List buildClusters(String parentId) {
        ArrayList out = new ArrayList();
        for (Object c : this.clusters) {
            ClusterState cluster = (ClusterState) c;
            if (parentId == null ? cluster.parentId == null : parentId.equals(cluster.parentId)) {
                // An untitled cluster's label ends with the line break, e.g. "rectangle\n".
                // Members are copied, so the returned node does not share the list.
                out.add(new ClusterNode(cluster.id, new TextLabel(cluster.kind + "\n" + cluster.title), new ArrayList(cluster.members),
                        buildClusters(cluster.id), null));
            }
        }
        return out;
    }

    /**
     * A relation end or note target as written: "(Label)" a use case, ":Label:" an actor, "Label"
     * or a plain id; the kind is what the syntax or the element's declaration says (null: not
     * known yet). Null for an empty or unreadable end.
     */
    public Endpoint resolveEndpoint(String text) {
        String t = splitTail(text)[0];
        String syntaxKind = null;
        // "(Login)" gives kind usecase, and ":User:/" gives kind actor with label "User". A quoted
        // end has no syntax kind, and an unquoted end containing whitespace gives null.
        if (t.length() >= 2 && t.startsWith("(") && t.endsWith(")")) {
            syntaxKind = "usecase";
            t = t.substring(1, t.length() - 1);
        } else if (t.length() >= 2 && t.startsWith(":") && (t.endsWith(":") || t.endsWith(":/"))) {
            syntaxKind = "actor";
            t = t.substring(1, t.endsWith(":/") ? t.length() - 2 : t.length() - 1);
        } else if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            t = t.substring(1, t.length() - 1);
        } else if (t.isEmpty() || t.chars().anyMatch(Character::isWhitespace)) {
            return null;
        }
        String label = unescape(t);
        if (label.isEmpty()) {
            return null;
        }
        // The label goes through the alias table first. An element already declared supplies its
        // own kind and display text, which override what the syntax says.
        String id = idFor(label);
        DeploymentNode node = (DeploymentNode) this.nodes.get(id);
        String kind = node != null ? (String) node.payload.get("plantuml.usecase.kind") : syntaxKind;
        return new Endpoint(id, kind, node != null ? node.displayText() : label);
    }

    /** Declares an end that names no element yet, as its written kind or else defaultKind. */
    public void ensureNode(Endpoint endpoint, String defaultKind, List events) {
        // An end that is already declared is left as it is, even when the written kind differs.
        if (!this.nodes.containsKey(endpoint.id)) {
            addNode(endpoint.id, endpoint.label, endpoint.kind != null ? endpoint.kind : defaultKind, events);
        }
    }

    private DeploymentNode note(String text, String targetId, String placement, List events) {
        this.noteCount++;
        // Generates "__note_1", "__note_2" and so on.
        String id = "__note_" + this.noteCount;
        LinkedHashMap payload = new LinkedHashMap();
        payload.put("plantuml.usecase.kind", "note");
        if (targetId != null) {
            payload.put("plantuml.usecase.note.target", targetId);
            payload.put("plantuml.usecase.note.placement", placement);
        }
        DeploymentNode node = new DeploymentNode(id, unescape(text), null, null, null, payload);
        // A note with a target stays out of the open cluster; only a standalone note joins it.
        put(node, targetId == null, events);
        return node;
    }

    /** A note beside targetId (placement left/right/top/bottom), joined to it by a dashed connector. */
    public void addNote(String targetId, String placement, String text, List events) {
        DeploymentNode node = note(text, targetId, placement, events);
        // The connector runs from the note to the target: dashed in a 4-on, 4-off pattern, width
        // 1, with no arrowheads. The target id is not checked against nodes.
        DeploymentRelation connector = new DeploymentRelation(node.id, targetId, null, LineStyle.Dashed, ArrowMode.None, null, null,
                new EdgeStyle(null, Float.valueOf(1.0F), Arrays.asList(Float.valueOf(4.0F), Float.valueOf(4.0F))), null);
        this.edges.add(connector);
        events.add(new RelationElement(connector));
    }

    /** A note on its own (in the open cluster, if any). */
    public void addStandaloneNote(String text, List events) {
        note(text, null, null, events);
    }
}
