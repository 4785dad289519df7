/*
 * A job that passes true to its superclass and then attaches itself to the given parent.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * A supervisor job (kotlinx SupervisorJob()): a failing child does not cancel it nor its other
 * children (each child handles its own failure); cancelling it cancels them all. It has no body:
 * cancelling completes it.
 */
public class SupervisorJobImpl extends h62 {

    public SupervisorJobImpl(Job parent) {
        super(true);
        initParentJob(parent);
    }

    @Override
    public boolean J() {
        // Always true, whatever the state.
        return true;
    }

    @Override
    public boolean D(Throwable cause) {
        // Always false, whatever cause is passed.
        return false;
    }
}
