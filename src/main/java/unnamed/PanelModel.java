package unnamed;

import java.util.List;

/** What a styled diagram draws: its nodes (DeploymentNode) and its edges (DeploymentRelation, in route order). */
public class PanelModel {
    public final List nodes;
    public final List edges;

    public PanelModel(List nodes, List edges) {
        this.nodes = nodes;
        this.edges = edges;
    }
}
