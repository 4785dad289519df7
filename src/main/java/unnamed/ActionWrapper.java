/*
 * Adds nothing to SuspendFlow: its constructor passes kind and block straight through.
 */
package unnamed;

/** A SuspendFlow under the name some files use. */
public final class ActionWrapper extends SuspendFlow {
    public ActionWrapper(int kind, Object block) {
        super(kind, block);
    }
}
