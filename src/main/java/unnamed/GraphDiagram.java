package unnamed;

import java.util.List;

/** A graph IR under the name the PlantUML graph builders use; it is a {@link DeploymentDiagram}. */
public class GraphDiagram extends DeploymentDiagram {
    public GraphDiagram(List nodes, List edges, List clusters, DiagramType sourceLanguage, DiagramStyle styleHints) {
        super(nodes, edges, clusters, null, sourceLanguage, styleHints);
    }
}
