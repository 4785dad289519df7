/*
 * Adds no behaviour: the constructor only forwards kind and block to SuspendFlow.
 */
package unnamed;

/** A request's flow (kind 2: the request block's one value) under another of the files' names; {@link SuspendFlow} does the work. */
public class RequestFlow extends SuspendFlow {
    public RequestFlow(int kind, Object block) {
        super(kind, block);
    }
}
