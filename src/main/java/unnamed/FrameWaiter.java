/*
 * Waits out a fixed 16 ms delay, then calls onFrame with System.nanoTime() and gives its result to
 * the caller. b starts DelayKt.delay with an AfterFrame continuation. If the delay suspends, b
 * returns the suspension marker, and AfterFrame later resumes the caller through the caller's
 * intercepted continuation. If the delay finishes at once, b calls onFrame itself and returns its
 * value. A failed delay passes its failure to the caller, and an exception thrown by onFrame
 * becomes a failure result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DelayKt;

/**
 * The frame clock of a coroutine context (Compose's MonotonicFrameClock): frames come at 60 Hz.
 * {@link #b} is withFrameNanos: waits for the next frame, gives its time (ns) to onFrame and
 * returns what it returns. The wait is a kotlinx delay in the context; the caller is resumed
 * through its own dispatcher.
 */
public final class FrameWaiter {
    /**
     * 16 ms is close to one 60 Hz frame (1000 / 60 is about 16.7 ms).
     */
    public static final long FRAME_MS = 16L;

    public final CoroutineContext context;

    public FrameWaiter(CoroutineContext context) {
        this.context = context;
    }

    public Object b(Function1<Object, Object> onFrame, Continuation<Object> continuation) {
        Object waited = DelayKt.delay(FRAME_MS, new AfterFrame(onFrame, continuation));
        if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return waited;
        }
        // The delay finished without suspending, so by coroutine convention AfterFrame is never
        // resumed, and onFrame runs here exactly once.
        return onFrame.invoke(System.nanoTime());
    }

    /** Resumes the waiting caller with onFrame's result once the frame's delay is over. */
    private static final class AfterFrame implements Continuation<kotlin.Unit> {
        private final Function1<Object, Object> onFrame;
        private final Continuation<Object> caller;

        AfterFrame(Function1<Object, Object> onFrame, Continuation<Object> caller) {
            this.onFrame = onFrame;
            this.caller = caller;
        }

        @Override
        public CoroutineContext getContext() {
            return caller.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            // intercepted routes the resume through the caller's own dispatcher rather than
            // running it on whatever thread ended the delay.
            Continuation<Object> target = IntrinsicsKt.intercepted(caller);
            if (result instanceof kotlin.Result.Failure) {
                target.resumeWith(result);
                return;
            }
            Object value;
            try {
                // The time is read when the delay ends, so onFrame receives the moment of
                // resumption.
                value = onFrame.invoke(System.nanoTime());
            } catch (Throwable t) {
                // An exception from onFrame is wrapped as a failure result, so the caller sees it
                // thrown at its suspension point rather than here.
                target.resumeWith(ResultKt.createFailure(t));
                return;
            }
            target.resumeWith(value);
        }
    }
}
