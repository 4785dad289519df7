/*
 * Immutable bundle of what a select needs from a channel clause: the clause's object, the
 * registration and result-processing functions, and c, passed in as the constructor of the
 * cancellation action.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A select clause with a result (kotlinx SelectClause1Impl): b is the clause's object (the
 * channel), regFunc registers a select on it, processResFunc turns the raw result into the block's
 * argument, c builds the action that disposes of a result the select could not deliver (a qm1
 * that returns null: these channels keep no undelivered-element handler).
 */
public final class SelectClause1 {
    public final Object b;
    public final Function3 regFunc;
    public final Function3 processResFunc;
    public final qm1 c;

    public SelectClause1(Object clauseObject, Function3 regFunc, Function3 processResFunc, qm1 onCancellationConstructor) {
        this.b = clauseObject;
        this.regFunc = regFunc;
        this.processResFunc = processResFunc;
        this.c = onCancellationConstructor;
    }

    /** The constructor of no cancellation action (what c is for a channel without an undelivered-element handler). */
    public static final qm1 NO_CANCELLATION_ACTION = new qm1() {
        @Override
        public Object c(Object select, Object param, Object internalResult) {
            // Ignores all three arguments and always yields null, so no cancellation action is
            // produced.
            return null;
        }
    };
}
