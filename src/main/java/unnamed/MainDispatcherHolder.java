/*
 * One static instance, created when the class is first loaded and shared by all callers.
 */
package unnamed;

/**
 * Holds the main-thread dispatcher (Dispatchers.Main).
 */
public final class MainDispatcherHolder {
    public static final MainDispatcher dispatcher = new MainDispatcher();

    private MainDispatcherHolder() {
    }
}
