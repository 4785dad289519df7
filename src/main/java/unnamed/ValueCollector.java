package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector (kotlinx FlowCollector) under the files' name.
 */
public interface ValueCollector extends FlowCollector {
}
