/*
 * Base for a handler held by a job. The volatile job field is set when the node is installed; j
 * and getParent return it, and a uses it to take the node off. Subclasses supply k and l.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * A handler installed on a job (kotlinx JobNode): it is called once, with the cause, when the job
 * completes, or already when it starts cancelling if k() (onCancelling) is true. j() is the job it
 * is installed on; a() (dispose) takes it off that job.
 */
public abstract class d62 implements jz0 {
    /** The job this node is installed on; set when it is installed. */
    volatile h62 job;
    /** Set once the job has called this node, so that it is called only once. */
    boolean notified;

    /** The job this node is installed on. */
    public final h62 j() {
        return job;
    }

    /** Whether the node is called as soon as the job starts cancelling (not only at completion). */
    public abstract boolean k();

    /** Called with the cause the job is cancelling or completed with (null: completed normally). */
    public abstract void l(Throwable cause);

    /** Takes this node off its job; it will not be called. */
    @Override
    public final void a() {
        // Reads the volatile job once into a local, so the null check and removeNode act on the
        // same value even if job changes in between. A node that was never installed makes a do
        // nothing.
        h62 owner = job;
        if (owner != null) {
            owner.removeNode(this);
        }
    }

    /** The job this node is installed on (for nodes that are child handles, the parent). */
    public Job getParent() {
        return job;
    }

    @Override
    public String toString() {
        // Prints the simple class name, then @, then the identity hash in hex; a class X gives X@
        // followed by hex digits.
        return getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
