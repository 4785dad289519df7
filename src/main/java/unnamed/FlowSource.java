package unnamed;

/**
 * A cold flow (kotlinx Flow) under the files' name.
 */
public interface FlowSource extends kotlinx.coroutines.flow.Flow {
}
