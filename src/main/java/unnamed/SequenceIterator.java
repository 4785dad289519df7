/*
 * Turns a suspending builder block into a pull iterator with a small state machine. hasNext()
 * resumes the block until yield or yieldAll stores a value or an iterator and suspends, or the
 * block finishes; next() then hands out what was stored. Whoever creates the iterator must set
 * nextStep to the block's first continuation before the first hasNext(), since that call resumes
 * it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequenceScope;

/**
 * The iterator of a sequence { } / iterator { } builder (Kotlin's SequenceBuilderIterator): the
 * builder block runs as a coroutine whose receiver and completion are this iterator; each yield
 * suspends it with the next value, hasNext() resumes it ({@link #nextStep}) until a value or the end.
 */
public class SequenceIterator extends SequenceScope<Object> implements Iterator<Object>, Continuation<Unit> {
    /**
     * NOT_READY needs a resume; MANY_NOT_READY holds a yieldAll iterator whose next element is
     * unconfirmed; MANY_READY and READY hold a confirmed element; DONE means the block finished;
     * FAILED is set while the block runs.
     */
    private static final int NOT_READY = 0;
    private static final int MANY_NOT_READY = 1;
    private static final int MANY_READY = 2;
    private static final int READY = 3;
    private static final int DONE = 4;
    private static final int FAILED = 5;

    private int state;
    private Object nextValue;
    private Iterator<?> nextIterator;
    /** Where to resume the builder block to get the next value. */
    public Continuation nextStep;

    public SequenceIterator() {
    }

    @Override
    public boolean hasNext() {
        // Loops because an exhausted yieldAll iterator or a fresh resume leaves a state that must
        // be examined again before answering.
        while (true) {
            switch (state) {
                case NOT_READY:
                    break;
                case MANY_NOT_READY:
                    if (nextIterator.hasNext()) {
                        state = MANY_READY;
                        return true;
                    }
                    // The used-up iterator is dropped and control falls through to resume the
                    // block for its next yield.
                    nextIterator = null;
                    break;
                case DONE:
                    return false;
                case MANY_READY:
                case READY:
                    return true;
                default:
                    throw exceptionalState();
            }
            // Set before resuming: if the block throws, the exception leaves hasNext and the state
            // stays FAILED, so later calls get IllegalStateException instead of resuming a dead
            // block.
            state = FAILED;
            Continuation step = nextStep;
            // Cleared before resuming so a continuation is never resumed twice; yield or yieldAll
            // stores the next one.
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (state) {
            case NOT_READY:
            case MANY_NOT_READY:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // After a true hasNext() the state is READY or MANY_READY, so this recursive call
                // takes one of those branches.
                return next();
            case MANY_READY:
                // Returns to MANY_NOT_READY so the next hasNext() asks the inner iterator again
                // before resuming the block.
                state = MANY_NOT_READY;
                return nextIterator.next();
            case READY:
                state = NOT_READY;
                Object result = nextValue;
                // Drops the reference so the iterator does not keep a handed-out value alive.
                nextValue = null;
                return result;
            default:
                throw exceptionalState();
        }
    }

    private RuntimeException exceptionalState() {
        // Reading past the end gives NoSuchElementException as the Iterator contract expects;
        // FAILED or any other state gives an illegal state error.
        if (state == DONE) {
            return new NoSuchElementException();
        }
        return new IllegalStateException("Unexpected state of the iterator: " + state);
    }

    @Override
    public Object yield(Object value, Continuation<? super Unit> continuation) {
        nextValue = value;
        state = READY;
        nextStep = continuation;
        // The suspension marker stops the block here; hasNext() later resumes it through nextStep.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public Object yieldAll(Iterator<?> iterator, Continuation<? super Unit> continuation) {
        // An empty iterator does not suspend: returning Unit lets the block go straight on to its
        // next statement.
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        nextIterator = iterator;
        state = MANY_READY;
        nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The builder block finished (or failed: rethrown to the caller of hasNext). */
    @Override
    public void resumeWith(Object result) {
        // A failed result throws here, out of the resumeWith call in hasNext, leaving the state
        // FAILED.
        ResultKt.throwOnFailure(result);
        state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
        // With no dispatcher in the context, the block runs directly on the thread that calls
        // hasNext().
        return EmptyCoroutineContext.INSTANCE;
    }
}
