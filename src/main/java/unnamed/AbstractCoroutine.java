/*
 * Base for a coroutine that is its own Continuation and job node. The constructor attaches it to
 * the Job found in the caller's context and builds its own context by adding itself. start
 * launches a block in one of four modes picked by ordinal. Failures, and results of the direct-run
 * mode, reach resumeWith, which wraps errors and hands the state to makeCompleting. onCompleted,
 * an override of the base hook, sends a CompletedFailure to onCancelled and any other state to
 * onCompletedValue; both are empty hooks for subclasses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

public abstract class AbstractCoroutine extends AbstractContext implements Continuation, CoroutineHandle {

    /**
     * The parent context with this coroutine added, so the context carries this object as an
     * element; getContext and coroutineContext both return it.
     */
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);

        // Read from parentContext rather than this.context, because this.context is built below
        // with this coroutine added; the Job may be absent.
        final Job job = parentContext.get(JobKeys.JOB);

        attachParent(job);

        this.context = parentContext.plus(this);
    }

    @Override
    public final String cancellationMessage() {
        // For a subclass named Foo this gives "Foo was cancelled"; an anonymous subclass has an
        // empty simple name and yields " was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void onCompletionException(final FatalException exception) {
        // Fatal completion errors go to the handling found through this coroutine's own context.
        CollectionUtils.handleException(context, exception);
    }

    /**
     * Hook for failed completion; isCancellation is true only when the CompletedFailure's handled
     * flag reads 1.
     */
    public void onCancelled(final Throwable error, final boolean isCancellation) {
    }

    public void onCompletedValue(final Object value) {
    }

    /**
     * Runs block with coroutine as receiver and this as completion, by ordinal of mode: 0 creates,
     * intercepts and resumes cancellably; 1 does nothing; 2 creates, intercepts and resumes
     * directly; 3 runs the block on the current thread under this context. Ordinals above 3 reach
     * noWhenBranch.
     */
    public final void start(
            final StartMode mode,
            final AbstractCoroutine coroutine,
            final ComposableFunction block
    ) {
        Object result;

        switch (mode.ordinal()) {

            case 0:

                try {
                    final Continuation created = LayoutMetricsFactory.createUnintercepted(
                            coroutine,
                            this,
                            block
                    );
                    EdgeRouter.resumeCancellable(
                            LayoutMetricsFactory.intercepted(created),
                            Unit.INSTANCE
                    );
                } catch (final Throwable e) {
                    // A dispatch failure wraps the real error, so it is unwrapped and the
                    // coroutine fails with the block's own exception.
                    final Throwable cause =
                            e instanceof CoroutineDispatchException
                                    ? ((CoroutineDispatchException) e).cause
                                    : e;

                    // The coroutine is completed with the failure first and the same throwable is
                    // then rethrown to the caller, so both observe it.
                    resumeWith(Preconditions.failure(cause));
                    // sneakyThrow always throws; the outer throw is never reached and only lets
                    // the branch end without a return.
                    throw AbstractCoroutine.<RuntimeException>sneakyThrow(cause);
                }

                return;

            case 1:

                return;

            case 2:

                // Throws NullPointerException for a null block before any continuation is created.
                block.getClass();

                final Continuation continuation = LayoutMetricsFactory.createUnintercepted(
                        coroutine,
                        this,
                        block
                );

                LayoutMetricsFactory.intercepted(continuation).resumeWith(
                        Unit.INSTANCE
                );

                return;

            case 3:

                try {
                    final CoroutineContext ctx = this.context;

                    // Installs this context for the block's run; the returned old state is
                    // restored in the finally even when the block throws.
                    final Object oldState = MathUtil.updateContext(ctx, null);

                    try {
                        // A RestrictedLambda is checked to take 2 arguments and invoked directly;
                        // any other block goes through invokeUndispatched.
                        if (block instanceof RestrictedLambda) {
                            TypeMarkers.checkArity(2, block);
                            result = block.invoke(coroutine, this);
                        } else {
                            result = LayoutMetricsFactory.invokeUndispatched(
                                    block,
                                    coroutine,
                                    this
                            );
                        }
                    } finally {
                        MathUtil.restoreContext(ctx, oldState);
                    }
                } catch (final Throwable e) {
                    final Throwable cause =
                            e instanceof CoroutineDispatchException
                                    ? ((CoroutineDispatchException) e).cause
                                    : e;

                    // Unlike mode 0, a failure here only completes the coroutine and is not
                    // rethrown to the caller.
                    resumeWith(Preconditions.failure(cause));
                    return;
                }

                // COROUTINE_SUSPENDED means the block will resume this continuation later; any
                // other value is a finished result and completes the coroutine now.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                }

                return;

            default:

                Assertions.noWhenBranch();
                return;
        }
    }

    @Override
    public final void onCompleted(final Object state) {

        if (state instanceof CompletedFailure) {
            final CompletedFailure failure = (CompletedFailure) state;

            // HANDLED reads the failure's flag; 1 becomes isCancellation = true, any other value
            // false.
            onCancelled(
                    failure.cause,
                    CompletedFailure.HANDLED.get(failure) == 1
            );
        } else {
            onCompletedValue(state);
        }
    }

    @Override
    public final void resumeWith(final Object result) {

        // Null for a success value, otherwise the throwable held by the failed Result.
        final Throwable error = Results.exceptionOf(result);

        // Errors are wrapped as an unhandled CompletedFailure so onCompleted can tell them apart
        // from ordinary values.
        final Object value = (error == null)
                ? result
                : new CompletedFailure(error, false);

        final Object state = makeCompleting(value);

        // The waiting marker means the final state is not settled yet, so afterResume is not
        // called on this path.
        if (state == JobStates.COMPLETING_WAITING) return;

        afterResume(state);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final CoroutineContext coroutineContext() {
        return context;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
