/*
 * Turns PlantUML ER source lines into nodes and edges kept in the inherited nodes and edges lists,
 * with nodeIds making sure no id is added twice across entities and attribute nodes. A declaration
 * goes through lookupEntity to get an id and a label, and then registerEntity adds or relabels the
 * entity node. Lines inside an open block go to parseEntityLine, and Chen links go to chenLink.
 * Each call hands back the elements it added so the caller can stream them. entityIndex lets a
 * later declaration replace an entity node in place without moving it.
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
 * What the PlantUML ER parser ({@link ErdParser}) has collected: entity, attribute and note
 * nodes, relations and note links, the open entity block, the layout direction and the
 * diagnostics. Attributes of an entity become nodes of their own ("plantuml.erd.kind" =
 * "attribute", with name, type and flags), joined to their entity by an undirected edge.
 */
public final class ErdParseState extends FlowData {
    /** "note left|right|top|bottom of Entity : text": groups side, entity, text. */
    public static final NoteSyntax NOTE_PARSER = new NoteSyntax();
    /** Whether a line holds a crow's-foot connector between two names. */
    public static final RelationSyntax RELATION_PARSER = new RelationSyntax();

    /**
     * The characters allowed in a bare id. Quotes are excluded, so ID_AS_QUOTED and NAME_AS_ID can
     * never match the same text.
     */
    private static final String ID = "[A-Za-z0-9_.:-]+";
    private static final Pattern QUOTED_AS_ID = Pattern.compile("^\"([^\"]*)\"\\s+as\\s+(" + ID + ")$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ID_AS_QUOTED = Pattern.compile("^(" + ID + ")\\s+as\\s+\"([^\"]*)\"$", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME_AS_ID = Pattern.compile("^(" + ID + ")\\s+as\\s+(" + ID + ")$", Pattern.CASE_INSENSITIVE);
    private static final Pattern QUOTED = Pattern.compile("^\"([^\"]*)\"$");
    private static final Pattern PLAIN = Pattern.compile("^(" + ID + ")$");
    /** A Chen link "A -1- B", "A =N= B", "A -(0,N)- B": groups from, line ('-', or '=' for total participation), cardinality, to. */
    public static final Pattern CHEN_LINK = Pattern.compile("^(" + ID + ")\\s*([-=])([^-=\\s][^\\s]*?)\\2\\s*(" + ID + ")$");
    /** "[*] name [: type] [<<PK>>] ...": groups mandatory mark, name, type, stereotypes. */
    private static final Pattern ATTRIBUTE = Pattern.compile("^(\\*)?\\s*([^:<]+?)\\s*(?::\\s*([^<]*?))?\\s*((?:<<[^>]*>>\\s*)*)$");
    private static final Pattern STEREOTYPE = Pattern.compile("<<\\s*([^>]*?)\\s*>>");

    /** The line count and diagnostics (FlowData.diagnostics). */
    public final DiagnosticsHolder holder;
    /**
     * NodeIds of every node this state has added, entities and attributes alike. registerEntity
     * and parseEntityLine check it before adding.
     */
    public final LinkedHashSet nodeIds = new LinkedHashSet();
    /** Entity id -> its index in nodes (to relabel it when a later declaration names it). */
    private final LinkedHashMap entityIndex = new LinkedHashMap();
    /** The ids declared as Chen relationships (their nodes are of kind "relationship"). */
    public final LinkedHashSet relationships = new LinkedHashSet();
    /** The entity whose "{ ... }" block is open, or null. */
    public String currentEntity;
    public int noteCounter;

    public ErdParseState() {
        this(new DiagnosticsHolder());
    }

    private ErdParseState(DiagnosticsHolder holder) {
        super(holder);
        this.holder = holder;
    }

    /** Reads an entity declaration's name part: Name, "Label" as Id, Id as "Label", Name as Id. Null when malformed. */
    public EntityRef lookupEntity(String text) {
        // The patterns are tried in order and the first full match wins; EntityRef takes the id
        // first, then the label. Example: "\"Customer\" as c", "c as \"Customer\"" and "Customer
        // as c" all give id c and label Customer.
        String t = text.trim();
        Matcher m;
        if ((m = QUOTED_AS_ID.matcher(t)).matches()) {
            return new EntityRef(m.group(2), m.group(1));
        }
        if ((m = ID_AS_QUOTED.matcher(t)).matches()) {
            return new EntityRef(m.group(1), m.group(2));
        }
        if ((m = NAME_AS_ID.matcher(t)).matches()) {
            return new EntityRef(m.group(2), m.group(1));
        }
        // A quoted name is its own id only when its text is itself a valid id. "\"Order\"" gives
        // id and label Order, while "\"Order Line\"" fails both this check and PLAIN and yields
        // null.
        if ((m = QUOTED.matcher(t)).matches() && PLAIN.matcher(m.group(1)).matches()) {
            return new EntityRef(m.group(1), m.group(1));
        }
        if ((m = PLAIN.matcher(t)).matches()) {
            return new EntityRef(m.group(1), m.group(1));
        }
        return null;
    }

    /**
     * Adds the entity if it is new (label shown, kind "entity") and reports the added node in out.
     * A known entity keeps its node unless this declaration gives it a label of its own.
     */
    public void registerEntity(String id, String label, List out) {
        // An id missing from entityIndex but already in nodeIds belongs to some other node, such
        // as an attribute node. It is left as it is and nothing is reported in out.
        NodeId key = new NodeId(id);
        Integer index = (Integer) this.entityIndex.get(id);
        if (index == null) {
            if (this.nodeIds.contains(key)) {
                return;
            }
            this.nodeIds.add(key);
            DeploymentNode node = entityNode(id, label);
            // The index is read before the add, so it is the new node's position.
            this.entityIndex.put(id, this.nodes.size());
            this.nodes.add(node);
            out.add(new DeploymentNodeElement(node));
            return;
        }
        // Relabelling needs a label that differs from both the id and the current text. If
        // Customer was first declared bare, a later "\"Client\" as Customer" replaces the node at
        // the same index and reports the new node; declaring "Customer" again changes nothing.
        DeploymentNode existing = (DeploymentNode) this.nodes.get(index);
        if (label != null && !label.equals(id) && !label.equals(DiagramLabel.textOf(existing.label))) {
            DeploymentNode node = entityNode(id, label);
            this.nodes.set(index, node);
            out.add(new DeploymentNodeElement(node));
        }
    }

    private DeploymentNode entityNode(String id, String label) {
        Map metadata = new LinkedHashMap();
        // The kind is fixed when the node is built. An id must already be in relationships when
        // its node is created or relabelled for it to come out as a relationship.
        metadata.put("plantuml.erd.kind", this.relationships.contains(id) ? "relationship" : "entity");
        return new DeploymentNode(id, new TextLabel(label != null ? label : id), ComponentKind.DEFAULT, null, null, metadata);
    }

    /**
     * One line inside an entity's block: "--" / ".." separators are skipped; any other line is an
     * attribute ("* id : int <<PK>>"): a node "entity::attr:name" with kind, name, type and flags
     * (mandatory, pk, fk, ... lower-cased) and an undirected edge from the entity.
     */
    public DiagramResult parseEntityLine(String entity, String line) {
        String t = line.trim();
        // Blank lines, separators and lines starting with a single quote add nothing, and
        // holder.createSnapshotState() is returned instead of an error.
        if (t.isEmpty() || t.startsWith("--") || t.startsWith("..") || t.startsWith("==") || t.startsWith("'")) {
            return this.holder.createSnapshotState();
        }
        // Example: "* id : int <<PK>> <<FK>>" gives mark "*", name "id", type "int" and
        // stereotypes "<<PK>> <<FK>>", which become the flags mandatory, pk, fk.
        Matcher m = ATTRIBUTE.matcher(t);
        // A line the pattern rejects, such as "*" alone, is reported with code PLANTUML-E010
        // instead of making a node. So is a line whose name is only spaces, as in "*   : int".
        if (!m.matches() || m.group(2).trim().isEmpty()) {
            return ((ParseInfo) this.holder.info).errorResult(
                    this.holder.createError("Invalid entity attribute: ".concat(t), "PLANTUML-E010"));
        }
        String name = m.group(2).trim();
        String type = m.group(3) != null ? m.group(3).trim() : "";
        ArrayList flags = new ArrayList();
        if (m.group(1) != null) {
            flags.add("mandatory");
        }
        Matcher st = STEREOTYPE.matcher(m.group(4) != null ? m.group(4) : "");
        while (st.find()) {
            // Stereotypes are lower-cased with Locale.ROOT, so "<<PK>>" and "<<pk>>" give the same
            // flag whatever the device locale. Empty ones such as "<<>>" are dropped.
            String flag = st.group(1).trim().toLowerCase(Locale.ROOT);
            if (!flag.isEmpty()) {
                flags.add(flag);
            }
        }
        // Characters outside the id set become underscores: name "first name" in entity User gives
        // "User::attr:first_name". Two names that differ only in such characters share one id.
        String attrId = entity + "::attr:" + name.replaceAll("[^A-Za-z0-9_.:-]", "_");
        ArrayList items = new ArrayList();
        NodeId key = new NodeId(attrId);
        // A repeated attribute adds neither a node nor an edge, and the result then carries an
        // empty item list.
        if (!this.nodeIds.contains(key)) {
            this.nodeIds.add(key);
            Map metadata = new LinkedHashMap();
            metadata.put("plantuml.erd.kind", "attribute");
            metadata.put("plantuml.erd.attribute.entity", entity);
            metadata.put("plantuml.erd.attribute.name", name);
            if (!type.isEmpty()) {
                metadata.put("plantuml.erd.attribute.type", type);
            }
            if (!flags.isEmpty()) {
                metadata.put("plantuml.erd.attribute.flags", String.join(",", flags));
            }
            DeploymentNode node = new DeploymentNode(attrId, new TextLabel(entity + ": " + name), ComponentKind.DEFAULT, null, null, metadata);
            this.nodes.add(node);
            items.add(new DeploymentNodeElement(node));
            Map edgeMetadata = new LinkedHashMap();
            edgeMetadata.put("plantuml.erd.kind", "attribute");
            // The edge runs from the entity to its attribute, with no label and no arrow, and
            // carries the same "attribute" kind as its node.
            DeploymentRelation edge = new DeploymentRelation(entity, attrId, null, null, ArrowDirection.None, null, null, null, edgeMetadata);
            this.edges.add(edge);
            items.add(new RelationElement(edge));
        }
        return new DiagramResult(items, ((ParseInfo) this.holder.info).position);
    }

    /**
     * A Chen link (CHEN_LINK): both ends registered, and an undirected edge labelled with the
     * cardinality, drawn double width for total participation ('=').
     */
    public DiagramResult chenLink(String line) {
        // matches() is called so that the groups can be read. The caller must pass a line
        // CHEN_LINK matches, since group() throws IllegalStateException otherwise. Example:
        // "Person =N= Project" gives from Person, line '=', cardinality N and to Project.
        Matcher m = CHEN_LINK.matcher(line);
        m.matches();
        ArrayList items = new ArrayList();
        // Each end is registered with its id as its label, so an entity already declared keeps its
        // label and an unknown one is created here. Their node elements come before the edge in
        // items.
        registerEntity(m.group(1), m.group(1), items);
        registerEntity(m.group(4), m.group(4), items);
        Map metadata = new LinkedHashMap();
        metadata.put("plantuml.erd.relation.line", "solid");
        // Total participation ('=') doubles the stroke width: 3.0 against 1.5.
        EdgeDefaults style = new EdgeDefaults(null, Float.valueOf(m.group(2).equals("=") ? 3.0f : 1.5f), null, 9);
        DeploymentRelation edge = new DeploymentRelation(m.group(1), m.group(4), new TextLabel(m.group(3)), null, ArrowDirection.None, null,
                null, style, metadata, 104);
        this.edges.add(edge);
        items.add(new RelationElement(edge));
        return new DiagramResult(items, ((ParseInfo) this.holder.info).position);
    }

    /** The note syntax: parse gives the match (side, entity, text) or null. */
    public static final class NoteSyntax {
        /**
         * Example: "note left of User : primary table" gives side left, entity User and text
         * "primary table". The text may be empty after the colon.
         */
        private final Pattern pattern = Pattern.compile("^note\\s+(left|right|top|bottom)\\s+of\\s+(" + ID + ")\\s*:\\s*(.*)$",
                Pattern.CASE_INSENSITIVE);

        public RegexMatch parse(String line) {
            Matcher m = this.pattern.matcher(line);
            return m.matches() ? new MatchData(m, line) : null;
        }
    }

    /** The relation syntax: a name, a connector of end marks around "--" or "..", a name. */
    public static final class RelationSyntax {
        /**
         * Each end may carry up to two of the marks | } { o, and whitespace is required on both
         * sides of the connector. "User ||--o{ Order : places" matches; "User||--o{Order" does
         * not.
         */
        private final Pattern pattern = Pattern.compile("^" + ID + "\\s+[|}{o]{0,2}(?:--|\\.\\.)[|}{o]{0,2}\\s+" + ID + "(?:\\s*:.*)?$");

        public boolean isRelation(String line) {
            // Leading and trailing spaces are trimmed before matching.
            return this.pattern.matcher(line.trim()).matches();
        }
    }
}
