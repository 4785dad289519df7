/*
 * A static alias of DispatcherRegistry.DEFAULT, read once when the class is initialized.
 */
package unnamed;

/** The default (CPU) dispatcher under its short name. */
public final class az0 {
    public static final DefaultScheduler a = DispatcherRegistry.DEFAULT;

    private az0() {
    }
}
