/*
 * Holds one select clause's functions plus the bookkeeping to register, run and unregister it. The
 * select calls tryRegisterAsWaiter on each clause. For the clause that wins, processResult turns
 * the raw result into the block's argument and invokeBlock runs the block. Losing clauses get
 * dispose, and createOnCancellationAction builds cleanup for a result the select could not accept.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.DisposableHandle;

/**
 * One clause of a select (kotlinx SelectImplementation.ClauseData): clauseObject is what it waits
 * on (a channel, a timeout), regFunc(clauseObject, select, param) registers the select there,
 * processResFunc(clauseObject, param, rawResult) gives the block's argument, block is the
 * clause's suspend block (taking no argument when param is SelectConstants.PARAM_CLAUSE_0, else
 * the processed result), onCancellationConstructor(select, param, rawResult) the action for a
 * result the select could not take (null: none).
 */
public final class ok4 {
    public final SelectInstance select;
    public final Object clauseObject;
    public final Function3 regFunc;
    public final Function3 processResFunc;
    public final Object param;
    public final Object block;
    public final Function3 onCancellationConstructor;
    /** What to clean up when another clause wins: a ChannelSegment (cell indexInSegment) or a DisposableHandle. */
    public Object disposableHandleOrSegment;
    /**
     * Stays -1 until a segment cell is recorded; it is read only when the registration is a
     * Segment.
     */
    public int indexInSegment = -1;

    public ok4(SelectInstance select, Object clauseObject, Function3 regFunc, Function3 processResFunc, Object param,
            Object block, Function3 onCancellationConstructor) {
        this.select = select;
        this.clauseObject = clauseObject;
        this.regFunc = regFunc;
        this.processResFunc = processResFunc;
        this.param = param;
        this.block = block;
        this.onCancellationConstructor = onCancellationConstructor;
    }

    /** Registers select on the clause object; false when that selected it at once. */
    public boolean tryRegisterAsWaiter(SelectInstance select) {
        // The select passed in is registered and checked, not the select field.
        regFunc.invoke(clauseObject, select, param);
        // Registration can complete the select at once, which shows up as its result no longer
        // being NOT_SELECTED.
        return select.result == SelectConstants.NOT_SELECTED;
    }

    /** The block's argument made from the raw result. */
    public Object processResult(Object rawResult) {
        return processResFunc.invoke(clauseObject, param, rawResult);
    }

    /** Runs the block with argument, completing into continuation. */
    public Object invokeBlock(Object argument, kotlin.coroutines.Continuation continuation) {
        if (param == SelectConstants.PARAM_CLAUSE_0) {
            // The marker is compared by identity and decides the block's arity: a marked clause's
            // block takes only the continuation.
            return ((Function1) block).invoke(continuation);
        }
        return ((Function2) block).invoke(argument, continuation);
    }

    /** Disposes of this clause's registration (another clause was selected, or the select was cancelled). */
    public void dispose() {
        Object registration = disposableHandleOrSegment;
        // A Segment is cancelled at indexInSegment and a handle is disposed; null or any other
        // value leaves nothing to do.
        if (registration instanceof Segment) {
            ((Segment) registration).onCancellation(indexInSegment, null);
        } else if (registration instanceof DisposableHandle) {
            ((DisposableHandle) registration).dispose();
        }
    }

    /** The action for a result select could not take, or null. */
    public Function3 createOnCancellationAction(SelectInstance select, Object rawResult) {
        // Without a constructor there is no action; otherwise the constructor gets this clause's
        // param along with the select and the raw result.
        return onCancellationConstructor == null ? null
                : (Function3) onCancellationConstructor.invoke(select, param, rawResult);
    }
}
