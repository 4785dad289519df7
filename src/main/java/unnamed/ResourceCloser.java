/*
 * Adapts a target to AutoCloseable so that closing it runs the action picked by kind; kind 0 calls
 * dispatchOnCleared on a ViewModelHolder.
 */
package unnamed;

/** A closeable registered on a view model; kind 0 marks a ViewModelHolder cleared. */
public final class ResourceCloser implements AutoCloseable {
    public final int kind;
    public final Object target;

    public ResourceCloser(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void close() {
        switch (kind) {
            case 0:
                ((ViewModelHolder) target).dispatchOnCleared();
                return;
            default:
                // Any other kind fails on close.
                throw new IllegalStateException("ResourceCloser kind " + kind);
        }
    }
}
