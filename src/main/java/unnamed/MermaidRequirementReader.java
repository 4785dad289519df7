/*
 * Feeds requirement diagram statements into a MermaidRequirementParser as a small state machine.
 * While a block is open (currentSection non-null), every statement is a field line until a '}'
 * closes it and the node is stored in elements. Relationships are parsed into RelationSpecs and
 * held in pendingRelations. flushRelations runs after each relationship and each closed block,
 * moving those whose ends both exist into the parser. Problems go through p.error and also set
 * hasErrors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The statements of a Mermaid requirementDiagram, read into the first-commit
 * {@link MermaidRequirementParser}: "direction X", requirement blocks ("requirement |
 * functionalRequirement | interfaceRequirement | performanceRequirement | physicalRequirement |
 * designConstraint NAME {" with id/text/risk/verifymethod fields up to "}"), element blocks
 * ("element NAME {" with type/docref) and relationships "A - type -> B" / "B <- type - A" (type one
 * of contains, copies, derives, satisfies, verifies, refines, traces). A block becomes a node
 * when it closes (payload mermaid.requirement.kind/type/id/text/risk/verify/elementType/docRef);
 * a relationship waits in pendingRelations until both ends exist.
 */
public final class MermaidRequirementReader {
    /**
     * Group 1 is the block keyword, group 2 the name (quoted, or a word that may contain dots and
     * dashes), and group 3 whatever follows '{' on the same line.
     */
    private static final Pattern BLOCK = Pattern.compile("^(\\w+)\\s+(\"[^\"]*\"|[\\w.\\-]+)\\s*\\{\\s*(.*)$");
    /**
     * Example: "r1 - satisfies -> e1" gives from r1, type satisfies and to e1. BACKWARD reads "e1
     * <- satisfies - r1" into the same relation.
     */
    private static final Pattern FORWARD = Pattern.compile("^(\"[^\"]*\"|[\\w.\\-]+)\\s*-\\s*(\\w+)\\s*->\\s*(\"[^\"]*\"|[\\w.\\-]+)$");
    private static final Pattern BACKWARD = Pattern.compile("^(\"[^\"]*\"|[\\w.\\-]+)\\s*<-\\s*(\\w+)\\s*-\\s*(\"[^\"]*\"|[\\w.\\-]+)$");
    private static final java.util.Set<String> RELATION_TYPES = java.util.Set.of("contains", "copies", "derives", "satisfies", "verifies",
            "refines", "traces");

    private MermaidRequirementReader() {
    }

    public static void accept(MermaidRequirementParser p, List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // This check comes first, so inside a block even lines such as "direction LR" are read as
        // fields.
        if (p.currentSection != null) {
            readField(p, text);
            return;
        }
        if (text.isEmpty() || text.equals("requirementDiagram") || text.startsWith("accTitle") || text.startsWith("accDescr")
                || text.startsWith("classDef ") || text.startsWith("class ") || text.startsWith("style ")) {
            return;
        }
        if (text.startsWith("direction ")) {
            String d = text.substring(10).trim();
            // TD is accepted as a synonym and handed to Direction.parse as TB.
            p.direction = Direction.parse(d.equals("TD") ? "TB" : d);
            return;
        }
        Matcher b = BLOCK.matcher(text);
        // The keyword must be one of the parser's requirementTypes. Any other keyword falls
        // through and is reported as unrecognised.
        if (b.matches() && p.requirementTypes.contains(b.group(1))) {
            p.currentSection = new RequirementState(b.group(1), unquote(b.group(2)));
            // Text after '{' is read as a field at once, so a one-line block "requirement r { id:
            // 1 }" opens and closes in this call.
            if (!b.group(3).isEmpty()) {
                readField(p, b.group(3));
            }
            return;
        }
        Matcher f = FORWARD.matcher(text);
        Matcher r = BACKWARD.matcher(text);
        String from;
        String to;
        String type;
        if (f.matches()) {
            from = unquote(f.group(1));
            type = f.group(2);
            to = unquote(f.group(3));
        } else if (r.matches()) {
            to = unquote(r.group(1));
            type = r.group(2);
            from = unquote(r.group(3));
        } else {
            p.error("Unrecognised requirement statement: " + text);
            p.hasErrors = true;
            return;
        }
        // Only the seven listed types are accepted, compared case-sensitively.
        if (!RELATION_TYPES.contains(type)) {
            p.error("Unknown relationship type '" + type + "'");
            p.hasErrors = true;
            return;
        }
        // The relation is queued even when its ends are not yet declared, so relationships may
        // appear before their blocks.
        p.pendingRelations.add(new RelationSpec(from, to, type));
        flushRelations(p);
    }

    /** One "key: value" line of the open block, or its closing "}" (the node is added then). */
    private static void readField(MermaidRequirementParser p, String text) {
        RequirementState block = p.currentSection;
        String body = text;
        // Only the text before the first '}' is kept; anything after it on the line is dropped.
        int close = body.indexOf('}');
        if (close >= 0) {
            body = body.substring(0, close);
        }
        body = body.trim();
        if (!body.isEmpty()) {
            int colon = body.indexOf(':');
            // A missing colon, or one at position 0 (an empty key), is an error, but the block
            // stays open.
            if (colon <= 0) {
                p.error("Expected \"key: value\" in " + block.name + ": " + body);
                p.hasErrors = true;
            } else {
                // Keys are lowercased, so "verifyMethod" becomes "verifymethod". A repeated key
                // keeps its last value.
                block.fields.put(body.substring(0, colon).trim().toLowerCase(java.util.Locale.ROOT), unquote(body.substring(colon + 1).trim()));
            }
        }
        if (close >= 0) {
            addNode(p, block);
            // The block is cleared before flushing so later statements are parsed normally again.
            // The flush picks up relations that were waiting for this node.
            p.currentSection = null;
            flushRelations(p);
        }
    }

    private static void addNode(MermaidRequirementParser p, RequirementState block) {
        Map payload = new LinkedHashMap();
        // element blocks store elementType and docRef. Every other keyword is a requirement and
        // stores the keyword itself as its type.
        boolean element = block.kind.equals("element");
        payload.put("mermaid.requirement.kind", element ? "element" : "requirement");
        if (element) {
            put(payload, "mermaid.requirement.elementType", block.fields.get("type"));
            put(payload, "mermaid.requirement.docRef", block.fields.get("docref"));
        } else {
            payload.put("mermaid.requirement.type", block.kind);
            put(payload, "mermaid.requirement.id", block.fields.get("id"));
            put(payload, "mermaid.requirement.text", block.fields.get("text"));
            put(payload, "mermaid.requirement.risk", block.fields.get("risk"));
            put(payload, "mermaid.requirement.verify", block.fields.get("verifymethod"));
        }
        // Nodes are keyed by block name, so a second block with the same name replaces the first.
        p.elements.put(block.name, new DeploymentNode(block.name, new TextLabel(block.name), DefaultShape.INSTANCE, null, null, payload));
    }

    /** Relationships whose two ends both exist now join the diagram (in order); the others keep waiting. */
    private static void flushRelations(MermaidRequirementParser p) {
        ArrayList waiting = new ArrayList();
        ArrayList out = new ArrayList();
        for (Object o : p.pendingRelations) {
            RelationSpec spec = (RelationSpec) o;
            // pendingRelations keeps its order for both the added and the waiting specs. A
            // relation naming a block that never closes stays pending.
            if (p.elements.containsKey(spec.from) && p.elements.containsKey(spec.to)) {
                p.addRelation(spec, out);
            } else {
                waiting.add(spec);
            }
        }
        p.pendingRelations.clear();
        p.pendingRelations.addAll(waiting);
    }

    private static void put(Map payload, String key, String value) {
        if (value != null) {
            payload.put(key, value);
        }
    }

    /**
     * Strips one pair of surrounding quotes only when both are present; a lone '"' is left as is.
     */
    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
