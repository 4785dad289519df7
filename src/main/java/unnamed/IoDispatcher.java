/*
 * Only re-exports DispatcherRegistry.IO; the private constructor prevents instances.
 */
package unnamed;

/** The IO dispatcher under the name some actions use. */
public final class IoDispatcher {
    public static final DefaultScheduler INSTANCE = DispatcherRegistry.IO;

    private IoDispatcher() {
    }
}
