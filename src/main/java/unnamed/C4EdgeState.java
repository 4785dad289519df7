/*
 * Derives per-relation lookups for drawing from a C4State. ensureComputed has the state refresh
 * its label offsets, then rebuilds links by walking the relations in list order. Both maps are
 * keyed by relation index, so ensureComputed must run again after relations are added or
 * reordered.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the C4 edge drawer reads per relation index from the diagram's {@link C4State}: the label
 * colour and offset ({@link LabelOffset}) and the relation's link. {@link #ensureComputed} brings
 * both up to date with the relations and styles parsed so far.
 */
public class C4EdgeState {
    public final C4State state;
    /** Relation index -> LabelOffset (the state's own map, recomputed by refresh). */
    public final Map labelSpecs;
    /** Relation index -> link, for relations that have one. */
    public final Map links = new LinkedHashMap();

    public C4EdgeState(C4State state) {
        this.state = state;
        // This is the state's map object itself, not a copy, so every refresh shows through here
        // without reassignment.
        this.labelSpecs = state.labelOffsets;
    }

    /** Recomputes the label offsets and the links by relation index from the current state. */
    public void ensureComputed() {
        C4State state = this.state;
        state.refresh();
        // Cleared first, so indexes of relations that no longer have a link do not linger.
        this.links.clear();
        List relations = state.relations;
        for (int index = 0; index < relations.size(); index++) {
            DeploymentRelation relation = (DeploymentRelation) relations.get(index);
            // Links are stored per (from, to) pair, so two relations between the same aliases both
            // get that pair's one link.
            Object link = state.relLinks.get(new Pair(new NodeId(relation.from), new NodeId(relation.to)));
            if (link != null) {
                this.links.put(index, link);
            }
        }
    }
}
