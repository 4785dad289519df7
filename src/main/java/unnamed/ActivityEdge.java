/*
 * Adds no fields to DeploymentRelation: it passes every argument and the mask straight through,
 * and copy builds a new ActivityEdge from any DeploymentRelation.
 */
package unnamed;

/** An edge of the PlantUML activity IR: a {@link DeploymentRelation} (from, to, label, line kind, arrows, ports, style, payload). */
public class ActivityEdge extends DeploymentRelation {
    /** The files' form with a default mask (as DeploymentRelation's: 32/64 no ports, 256 empty payload, ...). */
    public ActivityEdge(Object from, Object to, Object label, Object kind, Object arrow, Object fromPort, Object toPort,
            Object style, Object payload, int mask) {
        super(from, to, label, kind, arrow, fromPort, toPort, style, payload, mask);
    }

    /**
     * Kotlin's copy with a default mask: a set bit keeps edge's value (1 from, 2 to, 4 label, 8 kind);
     * arrows, ports, style and payload are kept.
     */
    public static ActivityEdge copy(DeploymentRelation edge, Object from, Object to, Object label, Object kind, int mask) {
        // Only the four low bits choose between edge and argument. For example, mask 5 keeps
        // edge's from and label and takes the given to and kind. The result is built with mask 0,
        // with all ten values passed explicitly.
        return new ActivityEdge((mask & 1) != 0 ? edge.from : from, (mask & 2) != 0 ? edge.to : to,
                (mask & 4) != 0 ? edge.label : label, (mask & 8) != 0 ? edge.kind : kind, edge.arrow, edge.fromPort,
                edge.toPort, edge.style, edge.payload, 0);
    }
}
