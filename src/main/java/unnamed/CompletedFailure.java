/*
 * Holds a failure's cause plus a handled flag that several threads may race to set; an
 * AtomicIntegerFieldUpdater over the volatile int makes the 0-to-1 change atomic without a
 * separate atomic object per instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The final state of a job that failed or was cancelled (kotlinx CompletedExceptionally): the
 * cause, and whether the failure was handled (taken by the parent or an exception handler).
 * HANDLED reads 1 once it was.
 */
public class CompletedFailure extends Failure {
    /**
     * The updater is bound to _handled by name, so that field must stay a volatile int for
     * newUpdater to accept it.
     */
    public static final AtomicIntegerFieldUpdater HANDLED =
            AtomicIntegerFieldUpdater.newUpdater(CompletedFailure.class, "_handled");

    private volatile int _handled;

    public CompletedFailure(Throwable cause, boolean handled) {
        super(cause);
        this._handled = handled ? 1 : 0;
    }

    public CompletedFailure(Throwable cause) {
        this(cause, false);
    }

    public final boolean isHandled() {
        return _handled == 1;
    }

    /** Marks the failure handled; true only for the call that did it. */
    public final boolean makeHandled() {
        return HANDLED.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + cause + ']';
    }
}
