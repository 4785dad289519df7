/*
 * Passes its kind to ErrorCallback and adds nothing, so it behaves as ErrorCallback does for that
 * kind.
 */
package unnamed;

/** A request's failure handler under another of the files' names (see {@link ErrorCallback}; 28: adding a timed task). */
public final class StaticCallback extends ErrorCallback {
    public StaticCallback(int kind) {
        super(kind);
    }
}
