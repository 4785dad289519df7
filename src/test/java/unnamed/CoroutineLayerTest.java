/*
 * Exercises the project's coroutine launch path with hand-built suspend blocks. A Block delays,
 * then logs "done", logs and rethrows a cancellation, or throws when it is set to fail. Tests
 * launch blocks under a JobImpl or SupervisorJobImpl root whose context carries a handler that
 * collects failures. They then wait on each job's completion through await and compare the
 * completion causes, the shared log and the handled list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import org.junit.Test;

/** Coroutines started through the project's launch path (CoroutineUtils.launch, AbstractCoroutine). */
public class CoroutineLayerTest {

    /** A suspend block: waits, then records its name or fails. */
    static final class Block extends BaseContinuation implements ComposableFunction {
        final List<String> log; final String name; final long millis; final boolean fail;
        /**
         * 0 on the first call and 1 once the delay has been started, so a resumed call skips
         * straight to the result check.
         */
        int label;

        Block(List<String> log, String name, long millis, boolean fail, Continuation completion) {
            super(2, completion);
            this.log = log; this.name = name; this.millis = millis; this.fail = fail;
        }

        @Override public Continuation create(Continuation completion, Object receiver) {
            // Each launch gets a fresh Block with the same settings but label 0, so one template
            // can be started any number of times.
            return new Block(log, name, millis, fail, completion);
        }

        @Override public Object invoke(Object receiver, Object completion) {
            // Creates a new instance for this completion and runs it from the start with Unit as
            // the input.
            return ((Block) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * Works as a state machine: at label 0 it moves to label 1 and starts the delay, returning
         * COROUTINE_SUSPENDED if the delay suspends; the resumption comes back here with label 1
         * and the delay's result.
         */
        @Override public Object invokeSuspend(Object result) {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(millis, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
            try {
                // If the job was cancelled during the delay, the result is a failure and
                // throwOnFailure throws the CancellationException; it is logged and rethrown so
                // the job still completes as cancelled.
                ResultKt.throwOnFailure(result);
            } catch (CancellationException e) {
                log.add(name + " cancelled");
                throw e;
            }
            if (fail) throw new IllegalStateException(name + " failed");
            log.add(name + " done");
            return Unit.INSTANCE;
        }
    }

    /**
     * Synchronized because blocks append from dispatcher threads while the test thread reads.
     */
    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    final List<Throwable> handled = Collections.synchronizedList(new ArrayList<>());
    /**
     * Records every exception that reaches the context's exception handler.
     */
    final CoroutineExceptionHandler handler =
            CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> { handled.add(e); return Unit.INSTANCE; });

    /**
     * Returns null when the job completed normally and its cause otherwise; the one-slot array
     * lets the completion lambda hand the cause back, and a job not done within 5 s fails the
     * test.
     */
    static Throwable await(Job job) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] cause = new Throwable[1];
        job.invokeOnCompletion(c -> { cause[0] = c; done.countDown(); return Unit.INSTANCE; });
        assertTrue("coroutine did not complete", done.await(5, TimeUnit.SECONDS));
        return cause[0];
    }

    @Test
    public void launchedCoroutineCompletesOrHandsOnItsFailure() throws Exception {
        JobImpl root = new JobImpl(null);
        ContextScope scope = new ContextScope(root.plus(handler));

        ExceptionHandledNode ok = CoroutineUtils.launch(scope, null, new Block(log, "ok", 20, false, null), 3);
        assertNull(await(ok));
        assertEquals(List.of("ok done"), log);
        assertFalse(ok.isCancelled());

        // A failure completes the coroutine with its cause, cancels the parent's other children
        // and reaches the context's exception handler once.
        ExceptionHandledNode sibling = CoroutineUtils.launch(scope, null, new Block(log, "sibling", 2000, false, null), 3);
        // bad fails after 20 ms while sibling is still inside its 2000 ms delay, so the sibling is
        // cancelled mid-suspension.
        ExceptionHandledNode bad = CoroutineUtils.launch(scope, null, new Block(log, "bad", 20, true, null), 3);
        Throwable cause = await(bad);
        assertTrue(cause instanceof IllegalStateException);
        assertTrue(await(sibling) instanceof CancellationException);
        // Waiting for the root as well means the failure has gone all the way up before the
        // handled list is counted.
        await(root);
        assertEquals(1, handled.size());
        assertSame(cause, handled.get(0));
        assertTrue(log.contains("sibling cancelled"));
    }

    @Test
    public void cancellingAParentCancelsItsChildren() throws Exception {
        SupervisorJobImpl root = new SupervisorJobImpl(null);
        ContextScope scope = new ContextScope(root.plus(handler));
        ExceptionHandledNode parent = CoroutineUtils.launch(scope, null, new Block(log, "parent", 2000, false, null), 3);
        // Launched on the parent job itself, so the child belongs to the parent rather than to the
        // root.
        ExceptionHandledNode child = CoroutineUtils.launch(parent, null, new Block(log, "child", 2000, false, null), 3);
        // Gives both blocks time to reach their delay, so cancellation lands in a suspended delay
        // and writes the "cancelled" log entry.
        Thread.sleep(100);

        parent.cancel((CancellationException) null);
        assertTrue(await(child) instanceof CancellationException);
        assertTrue(await(parent) instanceof CancellationException);
        assertTrue(log.contains("child cancelled"));
        // Cancellation is not a failure: nothing reaches the handler, and the supervisor root
        // stays active.
        assertTrue(handled.isEmpty());
        assertFalse(root.isCancelled());
    }
}
