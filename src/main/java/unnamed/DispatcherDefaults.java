package unnamed;

public abstract class DispatcherDefaults {
    /**
     * Captured once when the class is initialized.
     */
    public static final MainDispatcher defaultDispatcher;

    /** The default (background) dispatcher, as ActionDispatcher reads it (rest). */
    public static final CoroutineDispatcherBase DEFAULT = DispatcherRegistry.DEFAULT;

    static {
        // Reading the registry first makes sure it is initialized.
        DefaultScheduler default_ = DispatcherRegistry.DEFAULT;
        defaultDispatcher = MainDispatcherHolder.dispatcher;
    }
}
