package unnamed;

/**
 * A store of values kept across composition (what LayoutRenderer.getDelegate answers: the
 * retained-values store {@link ManagedValues}, or a diagram's {@link DiagramData}); it names
 * the type only.
 */
public interface ValueStore {
}
