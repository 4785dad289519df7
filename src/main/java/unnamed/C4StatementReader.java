/*
 * Turns one C4 statement, given as tokens, into updates on a LabelStyles model. Leading "}"
 * characters close boundaries, header and accessibility lines are skipped, and a title line sets
 * the title. Any other statement is split into a macro name and arguments by splitArguments, then
 * dispatched on the macro name with "_Ext" removed. model.openBoundaries is a stack shared across
 * calls, so statements must arrive in document order: elements and boundaries attach to whichever
 * boundary is innermost at that moment. Only element statements add anything to the returned list;
 * bad input adds a diagnostic instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The statements of a Mermaid C4 diagram (C4Context, C4Container, C4Component, C4Dynamic,
 * C4Deployment), read into a {@link LabelStyles}: elements (Person, System, Container,
 * Component and their _Ext/Db/Queue forms: alias, label, [technology,] description, then
 * $tags/$link), boundaries (Boundary, Enterprise_Boundary, System_Boundary, Container_Boundary,
 * Node, Node_L, Node_R, Deployment_Node; "{" opens, "}" closes), relationships (Rel, BiRel,
 * Rel_Back, Rel_U/D/L/R and the long forms, RelIndex), styles (UpdateElementStyle,
 * UpdateRelStyle, AddElementTag, AddRelTag; a $legendText adds a legend row) and title. An
 * element's node carries mermaid.c4.kind (Person, System, Container, Component, Db or Queue),
 * mermaid.c4.type (the macro), mermaid.c4.external, .technology and .description; its label is
 * the name, "[technology]" and the description on their own lines.
 */
public final class C4StatementReader {
    private C4StatementReader() {
    }

    /**
     * Returns the NodeEntry for an element statement, and otherwise an empty list; every other
     * effect lands on model.
     */
    public static List accept(LabelStyles model, List tokens) {
        ArrayList out = new ArrayList();
        String text = DiagramBackendRef.joinText(tokens).trim();
        ArrayList<String> open = model.openBoundaries;
        // Each leading "}" pops the innermost open boundary, so "} }" closes two. A "}" with
        // nothing open is dropped silently.
        while (text.startsWith("}")) {
            if (!open.isEmpty()) {
                open.remove(open.size() - 1);
            }
            text = text.substring(1).trim();
        }
        // Header lines such as "C4Context" have no "(" and are skipped. A "C4..." text that does
        // contain "(" falls through to macro parsing. A line that was only "}" is empty by now and
        // also ends here.
        if (text.isEmpty() || text.startsWith("C4") && text.indexOf('(') < 0 || text.startsWith("accTitle") || text.startsWith("accDescr")) {
            return out;
        }
        if (text.startsWith("title ")) {
            model.title = text.substring(6).trim();
            return out;
        }
        // The first "(" and the last ")" bound the argument list, so parentheses nested inside
        // arguments stay in it. A statement starting with "(", or one with no ")" after its "(",
        // is an error.
        int paren = text.indexOf('(');
        int close = text.lastIndexOf(')');
        if (paren <= 0 || close < paren) {
            error(model, "Unrecognised C4 statement: " + text);
            return out;
        }
        String macro = text.substring(0, paren).trim();
        List<String> positional = new ArrayList<>();
        Map<String, String> named = new HashMap<>();
        splitArguments(text.substring(paren + 1, close), positional, named);
        // Only the text after the last ")" is checked for "{", so "Boundary(b, \"B\") {" opens a
        // scope.
        boolean opens = text.substring(close + 1).trim().startsWith("{");
        // "SystemDb_Ext" dispatches as "SystemDb". The full macro is still passed on, because the
        // element type and external flag are derived from it.
        String base = macro.endsWith("_Ext") ? macro.substring(0, macro.length() - 4) : macro;
        switch (base) {
            case "Person":
            case "System":
            case "SystemDb":
            case "SystemQueue":
            case "Container":
            case "ContainerDb":
            case "ContainerQueue":
            case "Component":
            case "ComponentDb":
            case "ComponentQueue":
                addElement(model, macro, base, positional, named, open, out);
                break;
            case "Boundary":
            case "Enterprise_Boundary":
            case "System_Boundary":
            case "Container_Boundary":
            case "Node":
            case "Node_L":
            case "Node_R":
            case "Deployment_Node":
                // Returns straight away because addBoundary pushes its own alias; falling through
                // to the push below would open the boundary twice.
                addBoundary(model, base, positional, named, open, opens);
                return out;
            case "Rel":
            case "BiRel":
            case "Rel_Back":
            case "Rel_U":
            case "Rel_Up":
            case "Rel_D":
            case "Rel_Down":
            case "Rel_L":
            case "Rel_Left":
            case "Rel_R":
            case "Rel_Right":
            case "RelIndex":
                // The first RelIndex argument is the index, so it is dropped to line from and to
                // up with Rel's positions. For example, RelIndex(1, a, b, "x") is read as Rel(a,
                // b, "x").
                addRelation(model, base, base.equals("RelIndex") && !positional.isEmpty() ? positional.subList(1, positional.size()) : positional, named);
                break;
            case "UpdateElementStyle":
                updateElementStyle(model, positional, named);
                break;
            case "UpdateRelStyle":
                updateRelStyle(model, positional, named);
                break;
            case "AddElementTag":
                addElementTag(model, positional, named);
                break;
            case "AddRelTag":
                addRelTag(model, positional, named);
                break;
            // These macros are accepted and have no effect on the model.
            case "UpdateLayoutConfig":
            case "UpdateBoundaryStyle":
            case "SHOW_LEGEND":
            case "LAYOUT_TOP_DOWN":
            case "LAYOUT_LEFT_RIGHT":
                break;
            default:
                error(model, "Unknown C4 macro " + macro);
        }
        // A non-boundary macro followed by "{" still pushes a name (its first argument, or else
        // the macro name), so the matching "}" pops that name rather than an enclosing boundary.
        if (opens) {
            open.add(positional.isEmpty() ? macro : positional.get(0));
        }
        return out;
    }

    /** Arguments split at top-level commas: "$name=value" ones by name, the rest in order; quotes dropped. */
    public static void splitArguments(String args, List<String> positional, Map<String, String> named) {
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        int depth = 0;
        ArrayList<String> parts = new ArrayList<>();
        // A quote toggles quoted mode and is kept in the part. Parentheses outside quotes change
        // the depth, and only a comma outside quotes at depth 0 splits. For example, a, "b, c",
        // f(x, y) gives the three parts a, "b, c" and f(x, y).
        for (int i = 0; i < args.length(); i++) {
            char c = args.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                cur.append(c);
            } else if (!quoted && c == '(') {
                depth++;
                cur.append(c);
            } else if (!quoted && c == ')') {
                depth--;
                cur.append(c);
            } else if (!quoted && depth == 0 && c == ',') {
                parts.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        // Empty input yields no parts, so positional stays empty. A trailing comma, as in "a,",
        // yields a final empty part, which arg later treats as absent.
        if (cur.length() > 0 || !parts.isEmpty()) {
            parts.add(cur.toString());
        }
        for (String p : parts) {
            String t = p.trim();
            // "$tags=\"x+y\"" is stored as named tags = x+y. A "$" part with no "=" falls through
            // and is kept positionally, "$" included.
            if (t.startsWith("$")) {
                int eq = t.indexOf('=');
                if (eq > 0) {
                    named.put(t.substring(1, eq).trim(), unquote(t.substring(eq + 1).trim()));
                    continue;
                }
            }
            positional.add(unquote(t));
        }
    }

    /**
     * A named value wins over the positional one. An empty string counts as missing, so
     * Container(web, "") reports no label and the alias is shown instead.
     */
    private static String arg(List<String> positional, Map<String, String> named, int index, String name) {
        String v = named.get(name);
        if (v == null && index < positional.size()) {
            v = positional.get(index);
        }
        return v == null || v.isEmpty() ? null : v;
    }

    private static void addElement(LabelStyles model, String macro, String base, List<String> positional, Map<String, String> named,
            ArrayList<String> open, ArrayList out) {
        // An element without an alias is reported and adds no node.
        String alias = arg(positional, named, 0, "alias");
        if (alias == null) {
            error(model, macro + " needs an alias");
            return;
        }
        String label = arg(positional, named, 1, "label");
        // Only Container and Component forms take a technology argument, which moves the
        // description from index 2 to 3. Container(api, "API", "Go", "Serves") gives technology Go
        // and description Serves; System(s, "S", "Serves") gives description Serves.
        boolean hasTechnology = base.startsWith("Container") || base.startsWith("Component");
        String technology = hasTechnology ? arg(positional, named, 2, "techn") : null;
        String description = arg(positional, named, hasTechnology ? 3 : 2, "descr");
        // SystemDb and ContainerDb map to "Db", the Queue forms map to "Queue", and any other base
        // (Person, System, ...) is its own kind.
        String kind = base.endsWith("Db") ? "Db" : base.endsWith("Queue") ? "Queue" : base;
        Map payload = new LinkedHashMap();
        payload.put("mermaid.c4.kind", kind);
        payload.put("mermaid.c4.type", macro);
        payload.put("mermaid.c4.external", String.valueOf(macro.endsWith("_Ext")));
        if (technology != null) {
            payload.put("mermaid.c4.technology", technology);
        }
        if (description != null) {
            payload.put("mermaid.c4.description", description);
        }
        // The Container example above gets the label "API\n[Go]\nServes".
        StringBuilder text = new StringBuilder(label != null ? label : alias);
        if (technology != null) {
            text.append("\n[").append(technology).append(']');
        }
        if (description != null) {
            text.append('\n').append(description);
        }
        // Plain System, Container and Component get a null shape.
        NamedShape shape = kind.equals("Person") ? ActorKind.INSTANCE : kind.equals("Db") ? DbShapeType.INSTANCE
                : kind.equals("Queue") ? RoundShapeType.INSTANCE : null;
        DeploymentNode node = new DeploymentNode(alias, new TextLabel(text.toString()), shape, null, null, payload);
        // isNew is taken before the put. A re-declared alias replaces its node but is not added to
        // a boundary again, so it stays listed under the boundary where it first appeared.
        boolean isNew = !model.nodesById.containsKey(alias);
        model.nodesById.put(alias, node);
        out.add(new NodeEntry(node));
        String tags = named.get("tags");
        if (tags != null) {
            // A later $tags for the same alias replaces the earlier list.
            model.nodeClasses.put(alias, splitTags(tags));
        }
        String link = named.get("link");
        if (link != null) {
            model.elementProperties.put(alias, link);
        }
        if (isNew && !open.isEmpty()) {
            model.boundaryMembers.computeIfAbsent(open.get(open.size() - 1), k -> new ArrayList<>()).add(alias);
        }
    }

    private static void addBoundary(LabelStyles model, String base, List<String> positional, Map<String, String> named,
            ArrayList<String> open, boolean opens) {
        String alias = arg(positional, named, 0, "alias");
        if (alias == null) {
            error(model, base + " needs an alias");
            return;
        }
        String label = arg(positional, named, 1, "label");
        // Only the generic Boundary takes a type as its third argument. The other macros use their
        // own name as the type.
        String type = base.equals("Boundary") ? arg(positional, named, 2, "type") : null;
        if (type == null) {
            type = base.equals("Boundary") ? "Boundary" : base;
        }
        // The stored label starts with a type line. For example, System_Boundary(b, "Bank") stores
        // "__type:System_Boundary\nBank".
        model.boundaryLabels.put(alias, "__type:" + type + "\n" + (label != null ? label : alias));
        if (!open.isEmpty()) {
            // The parent is the boundary innermost when this one is declared.
            model.boundaryParent.put(alias, open.get(open.size() - 1));
        }
        // Creates an empty member list so that a boundary with no elements still appears in
        // boundaryMembers.
        model.boundaryMembers.computeIfAbsent(alias, k -> new ArrayList<>());
        String link = named.get("link");
        if (link != null) {
            model.boundaryProperties.put(alias, link);
        }
        // The boundary is pushed only when "{" follows it. Without that, later elements do not
        // become its members.
        if (opens) {
            open.add(alias);
        }
    }

    private static void addRelation(LabelStyles model, String base, List<String> positional, Map<String, String> named) {
        String from = arg(positional, named, 0, "from");
        String to = arg(positional, named, 1, "to");
        if (from == null || to == null) {
            error(model, base + " needs two elements");
            return;
        }
        String label = arg(positional, named, 2, "label");
        String technology = arg(positional, named, 3, "techn");
        // BiRel points both ways, Rel_Back points only at from, and every other form points only
        // at to.
        ArrowDirection arrow = base.equals("BiRel") ? ArrowDirection.Both : base.equals("Rel_Back") ? ArrowDirection.FromOnly : ArrowDirection.ToOnly;
        String fromPort = null;
        String toPort = null;
        // The directional forms pin both ends. Rel_U leaves from the source's top ("T") and enters
        // the target's bottom ("B"); the default case leaves both ports null.
        switch (base) {
            case "Rel_U":
            case "Rel_Up":
                fromPort = "T";
                toPort = "B";
                break;
            case "Rel_D":
            case "Rel_Down":
                fromPort = "B";
                toPort = "T";
                break;
            case "Rel_L":
            case "Rel_Left":
                fromPort = "L";
                toPort = "R";
                break;
            case "Rel_R":
            case "Rel_Right":
                fromPort = "R";
                toPort = "L";
                break;
            default:
                break;
        }
        Map payload = new LinkedHashMap();
        payload.put("mermaid.c4.type", base);
        if (technology != null) {
            payload.put("mermaid.c4.technology", technology);
        }
        // Technology is shown only when there is a label: "Reads" and "JDBC" give "Reads\n[JDBC]",
        // while a technology with no label gives no text.
        String text = label == null ? null : technology == null ? label : label + "\n[" + technology + "]";
        model.edges.add(new DeploymentRelation(from, to, text != null ? new TextLabel(text) : null, LineStyleKind.Solid, arrow, fromPort, toPort,
                null, payload));
        // edgeText and edgeClasses are keyed by the from/to pair. A second relation between the
        // same pair overwrites these entries, while edges keeps both relations.
        sj3 key = new sj3(new NodeId(from), new NodeId(to));
        if (text != null) {
            model.edgeText.put(key, text);
        }
        String tags = named.get("tags");
        if (tags != null) {
            model.edgeClasses.put(key, splitTags(tags));
        }
    }

    private static void updateElementStyle(LabelStyles model, List<String> positional, Map<String, String> named) {
        String id = arg(positional, named, 0, "elementName");
        if (id == null) {
            error(model, "UpdateElementStyle needs an element");
            return;
        }
        // color returns null for a missing or unparsable value, and shape returns null for any
        // unrecognised name.
        NodeOverride o = new NodeOverride(color(named.get("bgColor")), color(named.get("borderColor")), color(named.get("fontColor")),
                shape(named.get("shape")));
        // The override is queued with the element id and is not applied to any node here.
        model.pending.add(new Pair(id, o));
        // A legend row is added only when $legendText is given and not empty.
        legend(model, "element", named.get("legendText"), o.fillColor, o.borderColor, o.textColor);
    }

    private static void updateRelStyle(LabelStyles model, List<String> positional, Map<String, String> named) {
        String from = arg(positional, named, 0, "from");
        String to = arg(positional, named, 1, "to");
        if (from == null || to == null) {
            error(model, "UpdateRelStyle needs two elements");
            return;
        }
        // Keyed like relation text, so a later style for the same pair replaces this one. Missing
        // or non-numeric offsets become null.
        model.edgeStyles.put(new sj3(new NodeId(from), new NodeId(to)), new RelStyleOverride(color(named.get("lineColor")),
                color(named.get("textColor")), number(named.get("offsetX")), number(named.get("offsetY")), null, null));
    }

    private static void addElementTag(LabelStyles model, List<String> positional, Map<String, String> named) {
        String tag = arg(positional, named, 0, "tagStereo");
        if (tag == null) {
            error(model, "AddElementTag needs a tag");
            return;
        }
        NodeOverride o = new NodeOverride(color(named.get("bgColor")), color(named.get("borderColor")), color(named.get("fontColor")),
                shape(named.get("shape")));
        // The style is stored under the tag name, which elements refer to through their $tags.
        model.classDefs.put(tag, o);
        // The legend falls back to the tag name. An explicit empty $legendText is still "present",
        // so no row is added.
        legend(model, "element", named.containsKey("legendText") ? named.get("legendText") : tag, o.fillColor, o.borderColor, o.textColor);
    }

    private static void addRelTag(LabelStyles model, List<String> positional, Map<String, String> named) {
        String tag = arg(positional, named, 0, "tagStereo");
        if (tag == null) {
            error(model, "AddRelTag needs a tag");
            return;
        }
        String style = named.get("lineStyle");
        // "Dash" is checked first and gives a 6/4 dash pattern; "Dot" gives 2/3. Any other value,
        // or none, leaves the pattern null.
        List dash = style != null && style.contains("Dash") ? List.of(Float.valueOf(6f), Float.valueOf(4f))
                : style != null && style.contains("Dot") ? List.of(Float.valueOf(2f), Float.valueOf(3f)) : null;
        LinkClassStyle s = new LinkClassStyle(color(named.get("lineColor")), color(named.get("textColor")), null, dash);
        model.edgeClassStyles.put(tag, s);
        // Relationship rows have no fill, and the line colour serves as their stroke.
        legend(model, "relationship", named.containsKey("legendText") ? named.get("legendText") : tag, null, s.lineColor, s.textColor);
    }

    private static void legend(LabelStyles model, String kind, String text, ColorValue fill, ColorValue stroke, ColorValue textColor) {
        if (text != null && !text.isEmpty()) {
            model.legendItems.add(new LegendItem(kind, text, fill, stroke, textColor));
        }
    }

    /**
     * "a+b+" gives [a, b]: pieces are trimmed and blank ones are dropped.
     */
    private static List splitTags(String tags) {
        ArrayList out = new ArrayList();
        for (String t : tags.split("\\+")) {
            if (!t.trim().isEmpty()) {
                out.add(t.trim());
            }
        }
        return out;
    }

    private static ColorValue color(String text) {
        Integer argb = text != null ? ColorNames.parse(text) : null;
        return argb != null ? new ColorValue(argb.intValue()) : null;
    }

    /**
     * Names starting "EightSided" give an octagon and "RoundedBox" gives the round shape; anything
     * else gives null.
     */
    private static ElementKind shape(String text) {
        if (text == null) {
            return null;
        }
        return text.startsWith("EightSided") ? new OctagonShapeType("octagon") : text.startsWith("RoundedBox") ? RoundShapeType.INSTANCE : null;
    }

    private static Float number(String text) {
        return text != null ? DgNumbers.toFloatOrNull(text) : null;
    }

    /**
     * Every problem in this reader is reported under the same code as an ERROR, and the statement
     * is otherwise skipped.
     */
    private static void error(LabelStyles model, String message) {
        model.diagnostics.add(new Diagnostic(Severity.ERROR, message, "MERMAID-E204"));
    }

    /**
     * Only a matching outer pair is removed. A lone quote (length 1) or inner quotes stay as they
     * are.
     */
    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
