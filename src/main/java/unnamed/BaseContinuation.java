/*
 * Base for coroutine frames. It stores an arity for FunctionBase and bridges Kotlin's
 * create(receiver, completion) to a create(completion, receiver) that subclasses override.
 * toString picks between Kotlin's lambda rendering and the frame rendering depending on whether a
 * completion is set.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Base of the compiled suspend lambdas (what kotlin's SuspendLambda is: a ContinuationImpl that
 * is also a function of some arity) and of some plain continuation frames. The lambdas' create
 * takes (completion, receiver), the reverse of kotlin's create(receiver, completion); kotlin's
 * create is passed on to it, so the real coroutine builders (createCoroutineUnintercepted,
 * startCoroutine, kotlinx launch) start these lambdas. (It is not a SuspendLambda subclass only
 * because that one fixes the function type's parameter, which the files' function names leave
 * raw.)
 */
public abstract class BaseContinuation extends ContinuationImpl
        implements FunctionBase, SuspendFunction, CoroutineContinuation<Object>, RestrictedLambda {
    private final int arity;

    /** A suspend lambda taking arity arguments (the continuation included). */
    public BaseContinuation(int arity, Continuation completion) {
        // ContinuationImpl keeps the completion and resumes it with the result once invokeSuspend
        // finishes.
        super(completion);
        this.arity = arity;
    }

    /** A plain continuation frame of a suspend function. */
    public BaseContinuation(Continuation completion) {
        this(0, completion);
    }

    @Override
    public int getArity() {
        // Zero for plain frames made through the one-argument constructor.
        return arity;
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    /**
     * A fresh copy of this lambda bound to receiver that completes into completion. Lambdas
     * override it; other frames are not created this way and get kotlin's refusal.
     */
    public Continuation create(Continuation completion, Object receiver) {
        // super.create refers to ContinuationImpl's version, not the override below, so the two
        // create methods never call each other in a loop.
        return super.create(receiver, completion);
    }

    @Override
    public Continuation create(Object receiver, Continuation completion) {
        // Kotlin's builders call this argument order; forwarding it to the reversed form lets a
        // subclass's override take effect.
        return create(completion, receiver);
    }

    @Override
    public String toString() {
        // A frame with no completion is rendered as a lambda through Reflection; a frame with one
        // uses ContinuationImpl's text.
        return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
    }
}
