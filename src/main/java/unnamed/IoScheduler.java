/*
 * Another alias of DispatcherRegistry.IO, so both names share one scheduler.
 */
package unnamed;

/** The IO dispatcher under the name RankUtil runs its blocking checks on. */
public final class IoScheduler {
    public static final DefaultScheduler instance = DispatcherRegistry.IO;

    private IoScheduler() {
    }
}
