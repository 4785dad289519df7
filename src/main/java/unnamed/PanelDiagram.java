package unnamed;

import java.util.List;

/** A Mermaid graph diagram drawn by {@link StyledDiagramRenderer}: the graph IR plus its model (nodes and edges). */
public class PanelDiagram extends DeploymentDiagram {
    public final PanelModel model;

    public PanelDiagram(List nodes, List edges, List clusters, String title, DiagramStyle styleHints) {
        super(nodes, edges, clusters, title, DiagramType.MERMAID, styleHints);
        this.model = new PanelModel(nodes, edges);
    }
}
