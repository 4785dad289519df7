/*
 * Runnable that dispatches on a kind code. Kind 4 calls handoverMessage on the target, which must
 * be a CompletionBlock. Any other kind throws IllegalStateException when run.
 */
package unnamed;

/** Download-station tasks by kind. 4: hand a task's block-completed message over (off the main thread). */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((CompletionBlock) target).handoverMessage();
                return;
            default:
                throw new IllegalStateException("TaskRunnable kind " + kind);
        }
    }
}
