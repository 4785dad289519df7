package unnamed;

/**
 * A state flow handed out for reading (kotlinx asStateFlow()).
 */
public interface ReadOnlyFlow extends StateFlowRef {
}
