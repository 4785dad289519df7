/*
 * One static alias forwarding to RequestFlows.asResult, so both give the same Loading, Success and
 * Error sequence.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

/** The request flows' result wrapping under another of the files' names (see RequestFlows.asResult). */
public final class FlowWrappers {
    private FlowWrappers() {
    }

    /** flow's values as RequestResult Success, preceded by Loading; a failure ends it with Error. */
    public static Flow wrap(Flow flow) {
        return RequestFlows.asResult(flow);
    }
}
