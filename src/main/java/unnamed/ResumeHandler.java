/*
 * Error-resume callback whose mode picks both the type the stored target is cast to and the action
 * taken. Mode 0 runs a CancelAction, and mode 1 hands the error to a Disposable. Any other mode
 * reads the state kept in AbstractContext.store for this handler's context and delivers it to a
 * ResultContinuation. That delivery is a failure when the state is a FailureState and a success
 * otherwise. The target must match the type its mode expects, or the cast throws.
 */
package unnamed;

public final class ResumeHandler extends ResumableBase {
    public final int mode;
    public final Object target;

    public ResumeHandler(int kind, Object target) {
        this.mode = kind;
        this.target = target;
    }

    /**
     * Every mode reports not cancellable; the switch returns false in all three branches.
     */
    @Override
    public final boolean isCancellable() {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void resumeWithError(Throwable cause) {
        int kind = this.mode;
        Object target = this.target;
        // Only mode 1 forwards the supplied cause. The other two modes do not use it, and the
        // default branch builds its result from the stored context state instead.
        switch (kind) {
            case 0:
                ((CancelAction) target).perform();
                return;
            case 1:
                Disposable disposable = (Disposable) target;
                disposable.onError(cause);
                return;
            default:
                AbstractContext context = this.getContext();
                Object state = AbstractContext.store.get(context);
                ResultObserver observer = (ResultContinuation) target;
                // A FailureState is unwrapped, so the observer gets a failure result built from
                // its exception; any other stored value is passed through as a success.
                boolean isFailure = state instanceof FailureState;
                if (isFailure) {
                    FailureState failure = (FailureState) state;
                    observer.onResult(Preconditions.failure(failure.exception));
                } else {
                    observer.onResult(ResultUtils.success(state));
                }
                return;
        }
    }
}
