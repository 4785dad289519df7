/*
 * A single shared marker object that callers identify by reference. The private constructor and
 * the two static fields mean every name points to one instance, so == comparisons against any of
 * them hold.
 */
package unnamed;

/**
 * The one "nothing remembered yet" value: rememberedValue() returns it for a slot that holds
 * nothing. The same object is ComposerEmpty.EMPTY, ComposerEmpty.INSTANCE, ComposerSentinels.EMPTY,
 * jh0.a and androidx.compose.runtime.Composer.Companion.Empty; the files compare against it with
 * ==, typed by whichever of its names they use (EmptyMarker, StringFormat, v51).
 */
public final class ComposerEmpty extends StringFormat implements EmptyMarker, v51 {
    public static final ComposerEmpty EMPTY = new ComposerEmpty();
    public static final ComposerEmpty INSTANCE = EMPTY;

    /**
     * Private so no second instance can exist; an equal-looking copy would fail the identity
     * checks.
     */
    private ComposerEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
