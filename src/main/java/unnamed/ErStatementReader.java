/*
 * Parses one Mermaid erDiagram statement per call into an ErDiagramBuilder, keeping block state
 * across calls in builder.active and builder.currentName. While a block is open, every statement
 * is read as an attribute line until a '}' closes it. Outside a block, accept tries in order: the
 * header and accessibility lines, direction, title, relationship, then entity forms; anything else
 * is reported as a diagnostic. The returned list collects the new-node entries this call produced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The statements of a Mermaid erDiagram, read into an {@link ErDiagramBuilder}: the header,
 * "direction TB|BT|LR|RL", entities ("NAME", "NAME[\"Label\"]"), attribute blocks ("NAME {" ...
 * "}", one "type name [PK, FK, UK] [\"comment\"]" per line, also on one line) and relationships
 * ("A ||--o{ B : label", ".." for a non-identifying one; cardinalities also in words: "one or
 * more", "zero or many", "only one", "1+", ...). An attribute becomes a node (mermaid.er.kind
 * attribute, with .attribute.type/.flags/.comment/.entity) joined to its entity by an unlabeled
 * edge; a relationship is a labeled edge whose payload holds both cardinalities
 * (mermaid.er.cardinality.from/to) and whether it is identifying.
 */
public final class ErStatementReader {
    /**
     * A name starts with a letter, an underscore or a character at or above U+00C0, and may then
     * also hold digits and hyphens.
     */
    private static final String NAME = "[A-Za-z_\\u00C0-\\uFFFF][A-Za-z0-9_\\-\\u00C0-\\uFFFF]*";
    /**
     * Groups: 1 the name, 2 an optional bracketed label with optional quotes, 3 an opening brace
     * with whatever follows it on the line.
     */
    private static final Pattern ENTITY = Pattern.compile("^(" + NAME + ")(?:\\s*\\[\\s*\"?([^\"\\]]*)\"?\\s*\\])?\\s*(\\{.*)?$");
    /**
     * Left markers face the first entity, so the crow's foot is written with '}' here and with '{'
     * on the right; the word forms are shared by both sides.
     */
    private static final String CARD_LEFT = "\\|o|\\|\\||\\}o|\\}\\||one or zero|zero or one|one or more|one or many|many\\(1\\)|1\\+|zero or more|zero or many|many\\(0\\)|0\\+|only one|1";
    private static final String CARD_RIGHT = "o\\||\\|\\||o\\{|\\|\\{|one or zero|zero or one|one or more|one or many|many\\(1\\)|1\\+|zero or more|zero or many|many\\(0\\)|0\\+|only one|1";
    /**
     * Groups: 1 and 5 the entity names, 2 and 4 the cardinality markers, 3 the connector, 6 the
     * optional label after ':'.
     */
    private static final Pattern RELATION = Pattern.compile("^(" + NAME + ")\\s*(" + CARD_LEFT + ")\\s*(--|\\.\\.|to|optionally to)\\s*(" + CARD_RIGHT
            + ")\\s*(" + NAME + ")\\s*(?::\\s*(.*))?$");
    /**
     * Groups: 1 the type, which may hold brackets, parentheses, '~' and commas (e.g.
     * 'varchar(255)'); 2 the name with an optional leading '*'; 3 any run of PK, FK, UK; 4 a
     * quoted comment.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("^([A-Za-z_][A-Za-z0-9_\\-\\[\\]()~,]*)\\s+([*]?[A-Za-z_][A-Za-z0-9_\\-\\[\\]()]*)\\s*((?:(?:PK|FK|UK)\\s*,?\\s*)*)(?:\"([^\"]*)\")?\\s*$");
    /**
     * TD is accepted here and mapped to TB below.
     */
    private static final Pattern DIRECTION = Pattern.compile("^direction\\s+(TB|TD|BT|LR|RL)\\s*$");

    private ErStatementReader() {
    }

    /** Reads one statement (its tokens) into builder; answers the patch entries of new nodes. */
    public static List accept(ErDiagramBuilder builder, List tokens) {
        ArrayList out = new ArrayList();
        String text = DiagramBackendRef.joinText(tokens).trim();
        // An open block captures every statement, even one that would parse as a relationship.
        if (builder.active) {
            readBlock(builder, text, out);
            return out;
        }
        // The bare header and accessibility lines produce nothing; title lines are dropped the
        // same way further down.
        if (text.isEmpty() || text.equals("erDiagram") || text.startsWith("accTitle") || text.startsWith("accDescr")) {
            return out;
        }
        if (text.startsWith("erDiagram ")) {
            // For a header with content on the same line, substring(9) drops 'erDiagram' and the
            // rest is parsed as a statement.
            text = text.substring(9).trim();
        }
        Matcher d = DIRECTION.matcher(text);
        if (d.matches()) {
            String dir = d.group(1);
            builder.direction = Direction.parse(dir.equals("TD") ? "TB" : dir);
            return out;
        }
        if (text.startsWith("title ")) {
            return out;
        }
        Matcher r = RELATION.matcher(text);
        if (r.matches()) {
            // Both ends are registered first, so a relationship may name entities never declared
            // on their own.
            builder.addEntity(r.group(1), out);
            builder.addEntity(r.group(5), out);
            // A missing label becomes the empty string, not null, so every relationship gets a
            // TextLabel.
            String label = r.group(6) != null ? unquote(r.group(6).trim()) : "";
            // '--' and 'to' are identifying and drawn solid; '..' and 'optionally to' are dashed
            // with a 5, 5 dash pattern.
            boolean identifying = r.group(3).equals("--") || r.group(3).equals("to");
            Map payload = new HashMap();
            payload.put("mermaid.er.kind", "relationship");
            payload.put("mermaid.er.cardinality.from", cardinality(r.group(2)));
            payload.put("mermaid.er.cardinality.to", cardinality(r.group(4)));
            payload.put("mermaid.er.identifying", String.valueOf(identifying));
            LineDefaults style = identifying ? LineDefaults.EMPTY : new LineDefaults(null, null, dashes());
            builder.relationElements.add(new DeploymentRelation(r.group(1), r.group(5), new TextLabel(label),
                    identifying ? LineStyleKind.Solid : LineStyleKind.Dashed, ArrowDirection.None, null, null, style, payload));
            return out;
        }
        Matcher e = ENTITY.matcher(text);
        if (e.matches()) {
            String name = e.group(1);
            builder.addEntity(name, out);
            // A blank bracket label such as 'A[ ]' keeps the default label.
            if (e.group(2) != null && !e.group(2).trim().isEmpty()) {
                relabel(builder, name, e.group(2).trim());
            }
            // group(3) starts with '{', and the rest after it is read as block text at once, so 'A
            // { int id }' is handled entirely in this call.
            if (e.group(3) != null) {
                builder.active = true;
                builder.currentName = name;
                readBlock(builder, e.group(3).substring(1).trim(), out);
            }
            return out;
        }
        builder.diagnostics.add(new Diagnostic(Severity.ERROR, "Unrecognised ER statement: " + text, "MERMAID-E203"));
        return out;
    }

    /** Attribute lines of the open block (text after "{" or a whole line); "}" closes it. */
    private static void readBlock(ErDiagramBuilder builder, String text, ArrayList out) {
        // Text before the first '}' must match one attribute line; without a '}' the whole text is
        // the attribute and the block stays open.
        int close = text.indexOf('}');
        String body = close >= 0 ? text.substring(0, close).trim() : text;
        if (!body.isEmpty()) {
            Matcher a = ATTRIBUTE.matcher(body);
            if (a.matches()) {
                addAttribute(builder, builder.currentName, a.group(1), a.group(2), a.group(3), a.group(4), out);
            } else {
                builder.diagnostics.add(new Diagnostic(Severity.ERROR, "Invalid attribute of " + builder.currentName + ": " + body, "MERMAID-E203"));
            }
        }
        // Closing resets the block state; anything after the brace is reported as a warning and
        // not parsed.
        if (close >= 0) {
            builder.active = false;
            builder.currentName = null;
            String rest = text.substring(close + 1).trim();
            if (!rest.isEmpty()) {
                builder.diagnostics.add(new Diagnostic(Severity.WARNING, "Text after '}' ignored: " + rest, "MERMAID-E203"));
            }
        }
    }

    private static void addAttribute(ErDiagramBuilder builder, String entity, String type, String name, String keys, String comment, ArrayList out) {
        // Ids are entity::name, and a repeated name gets a counter: the second 'id' of CUSTOMER
        // becomes 'CUSTOMER::id#2', the third 'CUSTOMER::id#3'.
        String id = entity + "::" + name;
        int n = 1;
        while (hasNode(builder, id)) {
            n++;
            id = entity + "::" + name + "#" + n;
        }
        StringBuilder flags = new StringBuilder();
        // Splits on commas and whitespace and skips empty pieces, so 'PK, FK' becomes 'PK,FK' and
        // an empty keys group gives ''.
        for (String k : keys.split("[,\\s]+")) {
            if (!k.isEmpty()) {
                if (flags.length() > 0) {
                    flags.append(',');
                }
                flags.append(k);
            }
        }
        Map payload = new HashMap();
        payload.put("mermaid.er.kind", "attribute");
        payload.put("mermaid.er.attribute.entity", entity);
        payload.put("mermaid.er.attribute.name", name);
        payload.put("mermaid.er.attribute.type", type);
        payload.put("mermaid.er.attribute.flags", flags.toString());
        if (comment != null) {
            payload.put("mermaid.er.attribute.comment", comment);
        }
        // The node is labeled with the attribute name only; type, flags and comment travel in the
        // payload that the layout step reads.
        DeploymentNode node = new DeploymentNode(id, new TextLabel(name), RoundedShape.INSTANCE, null, null, payload);
        builder.entityElements.add(node);
        out.add(new NodeEntry(node));
        // Each attribute is tied to its entity by a dashed, unlabeled edge whose payload marks it
        // as an attribute link.
        builder.relationElements.add(new DeploymentRelation(entity, id, null, LineStyleKind.Dashed, ArrowDirection.None, null, null, null,
                java.util.Collections.singletonMap("mermaid.er.kind", "attribute")));
    }

    /** An entity given a display label ("NAME[\"Label\"]"): its node is replaced by one with that label. */
    private static void relabel(ErDiagramBuilder builder, String name, String label) {
        for (int i = 0; i < builder.entityElements.size(); i++) {
            DeploymentNode node = (DeploymentNode) builder.entityElements.get(i);
            // Replaces the first node with that id in place, keeping its position; with no such
            // node nothing changes.
            if (node.id.equals(name)) {
                builder.entityElements.set(i, DeploymentNode.copy(node, new TextLabel(label), null, null, null, 4 | 8 | 32));
                return;
            }
        }
    }

    private static boolean hasNode(ErDiagramBuilder builder, String id) {
        for (Object o : builder.entityElements) {
            if (((DeploymentNode) o).id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A cardinality marker as a range: "0..1", "1", "1..*" or "0..*". */
    public static String cardinality(String marker) {
        // Markers map to the same ranges on either side, e.g. '|o' and 'o|' both give '0..1'.
        // Anything unlisted, including 'o{', '}o', '0+' and 'zero or more', falls to '0..*'.
        switch (marker) {
            case "|o":
            case "o|":
            case "one or zero":
            case "zero or one":
                return "0..1";
            case "||":
            case "only one":
            case "1":
                return "1";
            case "}|":
            case "|{":
            case "one or more":
            case "one or many":
            case "many(1)":
            case "1+":
                return "1..*";
            default:
                return "0..*";
        }
    }

    private static List dashes() {
        // Each call makes a fresh mutable list, so relationships never share a dash list.
        ArrayList d = new ArrayList();
        d.add(Float.valueOf(5f));
        d.add(Float.valueOf(5f));
        return d;
    }

    private static String unquote(String s) {
        // Strips one pair of surrounding double quotes; a lone '"' stays, since the length check
        // needs two characters.
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
