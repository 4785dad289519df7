package unnamed;

import java.util.List;

/** A graph IR under the engine's own name (the DOT front end makes these); it is a {@link DeploymentDiagram}. */
public class GraphIR extends DeploymentDiagram {
    public GraphIR(List nodes, List edges, List clusters, String title, DiagramType sourceLanguage, DiagramStyle styleHints) {
        super(nodes, edges, clusters, title, sourceLanguage, styleHints);
    }
}
