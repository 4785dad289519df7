/*
 * All coordination runs through one atomic state field. It holds STATE_REG while clauses register,
 * then a list of clause objects that tried to select too early, then the parked continuation, then
 * the winning ok4, and finally STATE_COMPLETED or STATE_CANCELLED. Calls must come in order:
 * register for each clause, then waitForSelection, then complete once a clause has been selected.
 * Other threads enter only through trySelect, which races on the state with compareAndSet.
 * Registration functions hand result, segment and index back to register through plain fields that
 * register reads right after the call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * A select (kotlinx SelectImplementation): clauses (ok4) are registered one after the other; each
 * registration either leaves the select waiting in the clause's object (a channel cell, a timer)
 * or selects it at once. Then the select waits until one object selects it (trySelect), disposes
 * of the other registrations, turns the clause's raw result into its block's argument and runs
 * the block. qk4 is this class as the Kotlin code calls it (the suspending steps).
 * <p>
 * Registration functions write result (the clause's raw result, when it is available at once),
 * or segment and index (the cell the select waits in; or segment = a DisposableHandle to dispose
 * of, via disposeOnCompletion).
 */
public class SelectInstance {
    /** The state: STATE_REG, a list of clause objects to register again, the waiting continuation, the selected clause (ok4), STATE_COMPLETED or STATE_CANCELLED. */
    public static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(SelectInstance.class, Object.class, "state");
    /**
     * These sentinels are compared by identity (==), so each must be a single shared object.
     */
    static final y61 STATE_REG = new y61("STATE_REG", 4);
    static final y61 STATE_COMPLETED = new y61("STATE_COMPLETED", 4);
    static final y61 STATE_CANCELLED = new y61("STATE_CANCELLED", 4);

    public final CoroutineContext context;
    /**
     * Every update goes through STATE, and each loop rereads this volatile field before it
     * attempts a compareAndSet.
     */
    private volatile Object state = STATE_REG;
    /**
     * Becomes null after cleanup or cancellation, which is why findClause, cleanup and onCancelled
     * check for null.
     */
    private List<ok4> clauses = new ArrayList<>();

    /** The raw result of the clause that selected this select (SelectConstants.NOT_SELECTED until then). */
    public Object result = SelectConstants.NOT_SELECTED;
    /** What the registration in progress left to clean up: a ChannelSegment (with index) or a DisposableHandle. */
    public Object segment;
    /** The cell of segment the select waits in. */
    public int index = -1;

    public SelectInstance(CoroutineContext context) {
        this.context = context;
    }

    public CoroutineContext getContext() {
        return context;
    }

    /** True once a clause was selected. */
    public final boolean isSelected() {
        // True only between selection and cleanup. cleanup replaces the clause with
        // STATE_COMPLETED, and onCancelled can replace it with STATE_CANCELLED.
        return state instanceof ok4;
    }

    /** The clause's object selects at once with result (during registration). */
    public void selectInRegistrationPhase(Object result) {
        // complete later reads the value stored here and passes it to the selected clause's
        // processResult.
        this.result = result;
    }

    /** handle is disposed of when the select completes (a timer, ...). */
    public void disposeOnCompletion(DisposableHandle handle) {
        // Stored in segment so that register moves it into the clause's disposableHandleOrSegment,
        // which the clause's dispose can then use.
        this.segment = handle;
    }

    /**
     * Registers clause: its registration function runs on its object; when that selected this
     * select at once, clause becomes the selected one. reregister is true when the clause is
     * registered again after a select attempt came while this select was still registering.
     */
    public void register(ok4 clause, boolean reregister) {
        // Once a clause has been selected, further registrations are skipped, so later clauses of
        // this select never wait anywhere.
        if (state instanceof ok4) {
            return;
        }
        if (!reregister) {
            // Duplicate objects are detected by identity. Reregistration skips this check because
            // the clause is already in the list.
            for (ok4 existing : clauses) {
                if (existing.clauseObject == clause.clauseObject) {
                    throw new IllegalStateException("Cannot use select clauses on the same object: " + clause.clauseObject);
                }
            }
        }
        // On success the select now waits in the clause's object, so the clause takes over the
        // segment and index that registration left behind.
        if (clause.tryRegisterAsWaiter(this)) {
            if (!reregister) {
                // A reregistered clause is already in clauses; adding it again would put it in the
                // list twice, and cleanup would then dispose of it twice.
                clauses.add(clause);
            }
            clause.disposableHandleOrSegment = segment;
            clause.indexInSegment = index;
            // Both fields are reset so that the next registration starts without a stale segment
            // or index.
            segment = null;
            index = -1;
        } else {
            // Failure here means the clause selected the select during registration, so the clause
            // itself becomes the state.
            STATE.set(this, clause);
        }
    }

    /**
     * clauseObject selects this select with result; false when it cannot (already selected,
     * cancelled, or still registering: the clause is then registered again).
     */
    public boolean trySelect(Object clauseObject, Object result) {
        while (true) {
            Object current = state;
            // A waiter is parked. The state moves to the clause by compareAndSet, so only one
            // clause object can win the race.
            if (current instanceof CancellableContinuation) {
                ok4 clause = findClause(clauseObject);
                if (clause == null) {
                    // A null result means clauses was already cleared; the loop rereads the state,
                    // which has moved on by then.
                    continue;
                }
                Function3 onCancellation = clause.createOnCancellationAction(this, result);
                if (STATE.compareAndSet(this, current, clause)) {
                    CancellableContinuation continuation = (CancellableContinuation) current;
                    // The result is stored before resuming, so complete finds it when the resumed
                    // coroutine runs.
                    this.result = result;
                    Object token = continuation.tryResume(Unit.INSTANCE, null, onCancellation);
                    // tryResume returns null when the continuation was already resumed or
                    // cancelled. In that case the result is withdrawn and the selection reported
                    // as failed.
                    if (token != null) {
                        continuation.completeResume(token);
                        return true;
                    }
                    this.result = SelectConstants.NOT_SELECTED;
                    return false;
                }
            } else if (current == STATE_REG) {
                // A select attempt during registration is queued. For example, a sender arriving
                // while the second clause registers turns the state into [senderObject], and
                // waitForSelection later registers that clause again.
                List<Object> again = new ArrayList<>();
                again.add(clauseObject);
                if (STATE.compareAndSet(this, current, again)) {
                    return false;
                }
            } else if (current instanceof List) {
                // The list is copied rather than appended to in place, so a concurrent append
                // makes this compareAndSet fail and retry instead of losing an entry.
                List<Object> again = new ArrayList<>((List<Object>) current);
                again.add(clauseObject);
                if (STATE.compareAndSet(this, current, again)) {
                    return false;
                }
            } else {
                // Selected, completed or cancelled.
                return false;
            }
        }
    }

    /**
     * Returns null only once clauses has been cleared. An object that was never registered throws.
     */
    private ok4 findClause(Object clauseObject) {
        List<ok4> registered = clauses;
        if (registered == null) {
            return null;
        }
        for (ok4 clause : registered) {
            if (clause.clauseObject == clauseObject) {
                return clause;
            }
        }
        throw new IllegalStateException("Clause with object " + clauseObject + " is not found");
    }

    /**
     * Makes continuation the waiter of this select (the suspending part of waiting, kotlinx
     * waitUntilSelected): clauses that must be registered again are; when that selects the
     * select, continuation is resumed at once.
     */
    public void waitForSelection(CancellableContinuation continuation) {
        // Retries until the state settles into a parked waiter or a selected clause.
        while (true) {
            Object current = state;
            if (current == STATE_REG) {
                // The cancellation handler is installed only after the continuation is published
                // as the state, so a cancelled wait runs onCancelled.
                if (STATE.compareAndSet(this, current, continuation)) {
                    continuation.invokeOnCancellation(new Function1() {
                        @Override
                        public Object invoke(Object cause) {
                            onCancelled();
                            return Unit.INSTANCE;
                        }
                    });
                    return;
                }
            } else if (current instanceof List) {
                // The state returns to STATE_REG before reregistering, so select attempts made
                // meanwhile queue in a fresh list. The next loop turn handles that list, parks, or
                // finds the selection.
                if (STATE.compareAndSet(this, current, STATE_REG)) {
                    for (Object clauseObject : (List<Object>) current) {
                        register(findClause(clauseObject), true);
                    }
                }
            } else if (current instanceof ok4) {
                // A clause was selected, during registration or during reregistration, so the
                // continuation is resumed at once rather than parked.
                continuation.resume(Unit.INSTANCE, ((ok4) current).createOnCancellationAction(this, result));
                return;
            } else {
                // STATE_COMPLETED or STATE_CANCELLED here means waitForSelection was called after
                // the select had already finished.
                throw new IllegalStateException("unexpected state: " + current);
            }
        }
    }

    /**
     * Completes the selected select: disposes of the other registrations, processes the raw result
     * and runs the clause's block with it, completing into continuation (the block's result or
     * COROUTINE_SUSPENDED).
     */
    public Object complete(Continuation continuation) {
        // The cast requires a selected clause; calling complete earlier throws ClassCastException.
        ok4 selected = (ok4) state;
        // result is read before cleanup, because cleanup resets it to NOT_SELECTED.
        Object internal = result;
        // The other clauses are disposed of before the block runs, so they no longer hold cells or
        // handles while it executes.
        cleanup(selected);
        Object argument = selected.processResult(internal);
        return selected.invokeBlock(argument, continuation);
    }

    private void cleanup(ok4 selected) {
        List<ok4> registered = clauses;
        if (registered == null) {
            return;
        }
        for (ok4 clause : registered) {
            if (clause != selected) {
                clause.dispose();
            }
        }
        // A late trySelect now reaches the final branch and returns false.
        STATE.set(this, STATE_COMPLETED);
        result = SelectConstants.NOT_SELECTED;
        clauses = null;
    }

    /** The waiting select was cancelled: every registration is disposed of. */
    private void onCancelled() {
        // Any state except STATE_COMPLETED, including a selected clause, is replaced by
        // STATE_CANCELLED.
        while (true) {
            Object current = state;
            if (current == STATE_COMPLETED) {
                return;
            }
            if (STATE.compareAndSet(this, current, STATE_CANCELLED)) {
                break;
            }
        }
        List<ok4> registered = clauses;
        if (registered == null) {
            return;
        }
        // Unlike cleanup, this disposes of every registration, because no clause's block will run.
        for (ok4 clause : registered) {
            clause.dispose();
        }
        result = SelectConstants.NOT_SELECTED;
        clauses = null;
    }

    @Override
    public String toString() {
        return "SelectInstance(state=" + state + ", result=" + result + ')';
    }
}
