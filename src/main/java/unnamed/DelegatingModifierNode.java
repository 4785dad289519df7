/*
 * An abstract modifier node whose registerPendingJob delegates to the given object only when it is
 * an InputNodeBase; any other object is ignored.
 */
package unnamed;

/** A name for a delegating modifier node; the work is in {@link cv0}. */
public abstract class DelegatingModifierNode extends cv0 {
    /** Delegates to the given node (the pointer-input job of a gesture node). */
    public final void registerPendingJob(Object job) {
        if (job instanceof InputNodeBase) {
            delegate((InputNodeBase) job);
        }
    }
}
