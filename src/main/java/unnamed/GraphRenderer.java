package unnamed;

/** The graph renderer under the name the DOT front end uses; it is a {@link DiagramRenderer4}. */
public class GraphRenderer extends DiagramRenderer4 {
    public GraphRenderer(ComponentFactory host, EngineConfig config) {
        super(host, config);
    }
}
