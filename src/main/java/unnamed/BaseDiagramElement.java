package unnamed;

/** An element of a time-based IR (task, event, signal change); {@link DiagramElement} and {@link TimeElement} are kinds of it. */
public interface BaseDiagramElement {
}
