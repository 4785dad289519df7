/*
 * Mutable accumulator for a Mermaid state diagram while it is read. The reader adds nodes, edges
 * and clusters and tracks nesting and notes in the place fields; toDiagram turns the current
 * contents into a DeploymentDiagram.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A Mermaid state diagram being collected: states by id (DeploymentNode, definition order),
 * transitions (DeploymentRelation) in order, composite states as clusters (ClusterNode), direction,
 * title and diagnostics. DiagramFactory kind 7 takes {@link #toDiagram()}, kind 8 the diagnostics.
 */
public class StateData {
    /**
     * LinkedHashMap keeps states in the order they were first added, and that becomes the node
     * order of the diagram.
     */
    public final LinkedHashMap nodes = new LinkedHashMap();
    public final ArrayList edges = new ArrayList();
    public final ArrayList clusters = new ArrayList();
    public Direction direction = Direction.TB;
    public String title;
    public final MultiHolder diagnostics = new MultiHolder(22);
    /** The reader's place (s9, MermaidStateReader): open composite states (innermost last), clusters by id, an open note block. */
    public final ArrayList openStates = new ArrayList();
    public final LinkedHashMap clusterById = new LinkedHashMap();
    public java.util.List<String> noteLines;
    public String noteTarget;
    public String notePosition;
    public int noteCount;

    /** The graph IR of what has been collected so far. */
    public DeploymentDiagram toDiagram() {
        // The lists are copied, so later reading does not change a diagram already built. The
        // style carries the current direction.
        return new DeploymentDiagram(new ArrayList(this.nodes.values()), new ArrayList(this.edges), new ArrayList(this.clusters), this.title,
                DiagramType.MERMAID, new DiagramStyle(this.direction, null, 6));
    }
}
