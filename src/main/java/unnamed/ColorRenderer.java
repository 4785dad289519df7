package unnamed;

/** The structure (JSON/YAML) diagram layout under the name StructDiagram builds; see {@link StructLayoutEngine}. */
public class ColorRenderer extends StructLayoutEngine {
    public ColorRenderer(DiagramHost host) {
        super(host);
    }
}
