/*
 * A further static reference to ComposerEmpty.EMPTY, so identity checks against it succeed.
 */
package unnamed;

/** Holds the composer's "nothing remembered yet" value under this name (see ComposerEmpty). */
public final class ComposerSentinels {
    public static final ComposerEmpty EMPTY = ComposerEmpty.EMPTY;

    private ComposerSentinels() {
    }
}
