/*
 * Links a parent to a child job: b forwards a cause to j().D, k always reports true, and l passes
 * j() to the stored job's z.
 */
package unnamed;

public final class ChildHandleNode extends d62 implements b90 {
    public final h62 job;

    public ChildHandleNode(h62 job) {
        this.job = job;
    }

    @Override
    public final boolean b(Throwable th) {
        return j().D(th);
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final void l(Throwable th) {
        this.job.z(j());
    }
}
