/*
 * Job that attaches to the given parent through O in its constructor, then decides once whether it
 * inherits. It walks up through ChildHandleNode parent handles read via the h62.b field updater.
 * It sets inherited true as soon as any ancestor's I() returns true. I() reports that flag and J()
 * always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ParentedJobHandle extends h62 {
    public final boolean inherited;

    public ParentedJobHandle(a62 jobHandle) {
        super(true);
        // The parent handle must be installed by O before it is read on the next lines.
        O(jobHandle);
        AtomicReferenceFieldUpdater statefulActuals = h62.b;
        b90 parentHandle = (b90) statefulActuals.get(this);
        d62 abstractContext;
        if (parentHandle instanceof ChildHandleNode) {
            abstractContext = (ChildHandleNode) parentHandle;
        } else {
            abstractContext = null;
        }
        if (abstractContext != null) {
            h62 hint = abstractContext.j();
            // Walk up the parent chain until some ancestor reports true.
            while (true) {
                if (hint.I()) {
                    this.inherited = true;
                    return;
                }
                b90 nextHandle = (b90) statefulActuals.get(hint);
                if (nextHandle instanceof ChildHandleNode) {
                    abstractContext = (ChildHandleNode) nextHandle;
                } else {
                    abstractContext = null;
                }
                if (abstractContext == null) {
                    break;
                }
                hint = abstractContext.j();
            }
        }
        // Reached when the first handle is not a ChildHandleNode, or when the chain ends with no
        // ancestor reporting true.
        this.inherited = false;
    }

    @Override
    public final boolean I() {
        return this.inherited;
    }

    @Override
    public final boolean J() {
        return true;
    }
}
