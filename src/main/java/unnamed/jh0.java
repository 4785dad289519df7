/*
 * Gives ComposerEmpty.EMPTY a constant under this class's name.
 */
package unnamed;

/** Holds the composer's "nothing remembered yet" value under its short name (see ComposerEmpty). */
public final class jh0 {
    public static final v51 a = ComposerEmpty.EMPTY;

    private jh0() {
    }
}
