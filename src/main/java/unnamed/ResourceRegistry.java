package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The closeables tied to one view model's life (ManagedViewModel.registry). Closing the registry
 * (when the view model is cleared) closes them all; one added after that is closed at once by its
 * adder.
 */
public final class ResourceRegistry implements AutoCloseable {
    public final Object lock = new Object();
    public final Set<AutoCloseable> closeables = new LinkedHashSet<>();
    public volatile boolean closed;

    @Override
    public void close() {
        List<AutoCloseable> toClose;
        synchronized (lock) {
            closed = true;
            toClose = new ArrayList<>(closeables);
            closeables.clear();
        }
        for (AutoCloseable c : toClose) {
            closeQuietly(c);
        }
    }

    /** Closes closeable, turning a checked failure into an unchecked one. */
    public static void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
