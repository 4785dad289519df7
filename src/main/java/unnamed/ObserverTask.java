/*
 * A Runnable whose run switches on kind; kind 2 casts target to ApplyObserverState and sends its
 * notifications.
 */
package unnamed;

/** A task posted by a snapshot observer, chosen by kind. Kind 2: {@link ApplyObserverState#sendNotifications()}. */
public final class ObserverTask implements Runnable {
    public final int kind;
    public final Object target;

    public ObserverTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((ApplyObserverState) target).sendNotifications();
                return;
            default:
                // Any other kind fails only at run time, so a task built with an unsupported kind
                // throws when it executes, not when it is created.
                throw new IllegalStateException("ObserverTask kind " + kind);
        }
    }
}
