// Stands in for androidx.lifecycle.ViewModel (lifecycle-viewmodel, served only as an AAR): holds
// closeables (the view-model scope among them) that are closed, then onCleared runs, when the
// view model's store clears it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ViewModel {
    private final Object lock = new Object();
    private final Map<String, AutoCloseable> keyedCloseables = new HashMap<>();
    private final Set<AutoCloseable> closeables = new LinkedHashSet<>();
    private volatile boolean cleared;

    /**
     * Only a no-argument constructor here; androidx's ViewModel also has constructors taking
     * closeables to close when it is cleared.
     */
    protected ViewModel() {
    }

    /** Adds closeable under key; it is closed when this view model is cleared (at once if it already is). */
    public void addCloseable(String key, AutoCloseable closeable) {
        if (cleared) {
            closeQuietly(closeable);
            return;
        }
        AutoCloseable previous;
        synchronized (lock) {
            previous = keyedCloseables.put(key, closeable);
        }
        if (previous != null && previous != closeable) closeQuietly(previous);
    }

    public void addCloseable(AutoCloseable closeable) {
        if (cleared) {
            closeQuietly(closeable);
            return;
        }
        synchronized (lock) {
            closeables.add(closeable);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends AutoCloseable> T getCloseable(String key) {
        synchronized (lock) {
            return (T) keyedCloseables.get(key);
        }
    }

    /** Called once when this view model is no longer used and is about to be dropped. */
    protected void onCleared() {
    }

    /** Closes the closeables and runs onCleared; the store calls it. */
    final void clear() {
        cleared = true;
        List<AutoCloseable> toClose = new ArrayList<>();
        synchronized (lock) {
            toClose.addAll(keyedCloseables.values());
            toClose.addAll(closeables);
            closeables.clear();
        }
        for (AutoCloseable c : toClose) closeQuietly(c);
        onCleared();
    }

    private static void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
