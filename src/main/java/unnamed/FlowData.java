/*
 * A mutable holder filled while a graph is read. nodes and edges keep their insertion order,
 * direction starts as TB, and the caller supplies diagnostics.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A flow-style graph being collected: nodes (DeploymentNode) and edges (DeploymentRelation) in
 * order, direction, diagnostics (DiagramFactory kinds 19/20 make the graph IR; they read the
 * PlantUML ER parse state, {@link ErdParseState}, under this name).
 */
public class FlowData {
    public final ArrayList nodes = new ArrayList();
    public final ArrayList edges = new ArrayList();
    public Direction direction = Direction.TB;
    public final MultiHolder diagnostics;

    public FlowData(MultiHolder diagnostics) {
        this.diagnostics = diagnostics;
    }
}
