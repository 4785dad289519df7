/*
 * Accumulates the parsed state of one C4 diagram in insertion-ordered maps and lists that
 * statement handling fills and later steps read. Statements enter through acceptLine, which hands
 * this whole object to C4StatementReader, so that reader decides how the collections are filled.
 * The methods here then resolve deferred style updates, merge class overrides and turn the
 * boundary maps into a nested cluster tree. Because the maps and lists keep declaration order,
 * legend rows, boundaries and clusters come out in the order the text gave them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Mermaid C4 diagram being collected: elements by id, their class lists and own style
 * overrides (NodeOverride), relationships with their label texts, class lists, class styles and
 * per-relationship overrides (keyed by (from, to) as sj3 of NodeIds), label offsets and texts by
 * relationship index (filled by the snapshot), boundaries, classDefs, title and diagnostics.
 */
public class LabelStyles {
    public final LinkedHashMap nodesById = new LinkedHashMap();
    public final LinkedHashMap nodeClasses = new LinkedHashMap();
    public final LinkedHashMap cssClasses = new LinkedHashMap();
    public final ArrayList edges = new ArrayList();
    public final LinkedHashMap edgeText = new LinkedHashMap();
    public final LinkedHashMap edgeClasses = new LinkedHashMap();
    public final LinkedHashMap edgeClassStyles = new LinkedHashMap();
    public final LinkedHashMap edgeStyles = new LinkedHashMap();
    /**
     * Unlike the final collections, these two maps can be replaced wholesale rather than only
     * filled.
     */
    public Map labelOffsets = new LinkedHashMap();
    public Map edgeTextByIndex = new LinkedHashMap();
    public String title;
    public final LinkedHashMap classDefs = new LinkedHashMap();
    public final LinkedHashMap elementProperties = new LinkedHashMap();
    public final LinkedHashMap boundaryProperties = new LinkedHashMap();
    /** Boundary id to its label, parent boundary (absent at top level) and member element ids. */
    public final LinkedHashMap<String, String> boundaryLabels = new LinkedHashMap<>();
    /**
     * A boundary with no entry here is top level, and buildGroups relies on that absence.
     */
    public final LinkedHashMap<String, String> boundaryParent = new LinkedHashMap<>();
    /**
     * Member ids are plain strings here; buildGroups wraps each one in a NodeId.
     */
    public final LinkedHashMap<String, List<String>> boundaryMembers = new LinkedHashMap<>();
    /** Element style updates waiting for their element (UpdateElementStyle before the element). */
    public final ArrayList pending = new ArrayList();
    public final DiagnosticSink diagnostics = new DiagnosticSink();
    /** The C4 legend rows (LegendItem: element styles and relationship styles given a legend text) (diag). */
    public final ArrayList legendItems = new ArrayList();

    /** The boundaries open at this point of the text, innermost last (s9). */
    public final ArrayList<String> openBoundaries = new ArrayList<>();

    /** One statement (its tokens), read by C4StatementReader (s9). */
    public final List acceptLine(List tokens) {
        return C4StatementReader.accept(this, tokens);
    }

    /** The C4 legend rows in the order they were declared (diag). */
    public final ArrayList collectElements() {
        // Returns a copy, so callers can change the result without touching legendItems.
        return new ArrayList(this.legendItems);
    }

    /** Applies the waiting style updates whose elements now exist; the rest keep waiting. */
    public final void applyPending(ArrayList applied) {
        // Collecting into still, instead of removing while iterating, avoids a
        // ConcurrentModificationException on pending.
        ArrayList still = new ArrayList();
        for (Object o : this.pending) {
            Pair p = (Pair) o;
            String id = (String) p.first;
            // An update applies once its element id is in nodesById. Its value is stored in
            // cssClasses under a NodeId, and the pair is reported to the caller through applied.
            if (MapUtils.lookup(id, this.nodesById) != null) {
                this.cssClasses.put(new NodeId(id), p.second);
                applied.add(p);
            } else {
                still.add(p);
            }
        }
        // pending now holds only the unresolved pairs, in their old order, so a later call retries
        // them after more elements arrive.
        this.pending.clear();
        this.pending.addAll(still);
    }

    /** The override the classes give in order (later classes win field by field), or null. */
    public final NodeOverride resolveStyle(List classes) {
        NodeOverride out = null;
        for (Object name : classes) {
            // Names with no classDef, or whose definition is not a NodeOverride, are skipped; if
            // none match, the result is null.
            Object def = this.classDefs.get(String.valueOf(name));
            if (!(def instanceof NodeOverride)) {
                continue;
            }
            NodeOverride o = (NodeOverride) def;
            // A single match is returned as is, not copied. For classes [a, b], where a sets fill
            // and border and b sets only text, the result has a's fill and border and b's text.
            out = out == null ? o : new NodeOverride(o.fillColor != null ? o.fillColor : out.fillColor,
                    o.borderColor != null ? o.borderColor : out.borderColor, o.textColor != null ? o.textColor : out.textColor,
                    o.shape != null ? o.shape : out.shape);
        }
        return out;
    }

    /** Clusters of the boundaries directly inside parent (null: top level), nested. */
    public final ArrayList buildGroups(String parent) {
        ArrayList out = new ArrayList();
        for (Map.Entry<String, String> b : this.boundaryLabels.entrySet()) {
            String id = b.getKey();
            String p = this.boundaryParent.get(id);
            // Keeps boundaries whose parent equals the requested one. With a null parent, only
            // boundaries without a parent entry pass.
            if (parent == null ? p != null : !parent.equals(p)) {
                continue;
            }
            List members = new ArrayList();
            // A boundary with no members gets an empty list.
            for (String m : this.boundaryMembers.getOrDefault(id, List.of())) {
                members.add(new NodeId(m));
            }
            // Recurses with this boundary's id to collect its children, scanning all boundaries on
            // every call. boundaryParent must form a tree with no cycles for the recursion to end.
            out.add(new ClusterNode(id, new TextLabel(b.getValue()), members, buildGroups(id), ClusterDefaults.DEFAULT));
        }
        return out;
    }
}
