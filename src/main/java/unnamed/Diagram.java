package unnamed;

/**
 * A diagram IR under the name the edge drawer reads a layout's source by; {@link DiagramData2}
 * (every IR) extends it.
 */
public interface Diagram {
}
