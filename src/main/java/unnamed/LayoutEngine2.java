/*
 * Builds the graph renderer with a text measurer made from the host and passes the config on
 * unchanged.
 */
package unnamed;

/**
 * The graph renderer under the name the PlantUML ditaa renderer uses; it is a
 * {@link DiagramRenderer4} measuring text with the host.
 */
public class LayoutEngine2 extends DiagramRenderer4 {
    public LayoutEngine2(DiagramHost host, EngineConfig config) {
        super(PlantUmlPipelines.measurer(host), config);
    }
}
