/*
 * Adds an attributes field to the graph IR and passes everything else unchanged to
 * DeploymentDiagram.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** A graph IR under the name the field selectors use (a {@link DeploymentDiagram}); attributes is its settings map. */
public class DiagramGraph extends DeploymentDiagram {
    public final Map attributes;

    public DiagramGraph(List nodes, List edges, List clusters, String title, DiagramType sourceLanguage, DiagramStyle styleHints) {
        super(nodes, edges, clusters, title, sourceLanguage, styleHints);
        // Read after super has set styleHints; it is the same map object as styleHints.properties,
        // not a copy.
        this.attributes = this.styleHints.properties;
    }
}
