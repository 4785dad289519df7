/*
 * Immutable pair of a processor list and an optional second list, sortedProcessors, compared and
 * hashed by value.
 */
package unnamed;

import java.util.List;

public final class ProcessorState {
    public final List processors;
    public final List sortedProcessors;

    public ProcessorState(List processors, List sortedProcessors) {
        // processors must be non-null; sortedProcessors may be null, in which case hashCode counts
        // it as 0.
        processors.getClass();
        this.processors = processors;
        this.sortedProcessors = sortedProcessors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessorState)) {
            return false;
        }
        ProcessorState state = (ProcessorState) other;
        if (!CoroutineUtils.areEqual(processors, state.processors)) {
            return false;
        }
        if (!CoroutineUtils.areEqual(sortedProcessors, state.sortedProcessors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = processors.hashCode() * 31;
        List sorted = this.sortedProcessors;
        // For processors hashing to 5 and a null sorted list, the result is 5 * 31 + 0 = 155.
        return result + (sorted == null ? 0 : sorted.hashCode());
    }

    @Override
    public final String toString() {
        return "State(processors=" + processors + ", sortedProcessors=" + sortedProcessors + ")";
    }
}
