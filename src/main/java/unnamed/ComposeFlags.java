/*
 * A static alias that forwards changed-flag updates to ChangedFlags.update unchanged.
 */
package unnamed;

/** Compose's updateChangedFlags under the name ComposableLambda's restart lambdas call it by (see {@link ChangedFlags}). */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int mask(int flags) {
        return ChangedFlags.update(flags);
    }
}
