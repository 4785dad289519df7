/*
 * Holds the arguments of one UtilityHelpers.scrollingListWithDefaults call so that composition can
 * replay it with a new composer.
 */
package unnamed;

/** Restart lambda of UtilityHelpers.scrollingListWithDefaults: re-runs it with the arguments it was called with. */
public final class gi2 implements pm1 {
    public final j53 modifier;
    public final yk2 state;
    public final hj3 contentPadding;
    public final lo arrangement;
    public final wu alignment;
    public final oe1 flingBehavior;
    public final boolean userScrollEnabled;
    public final pp3 content;
    /**
     * The caller's changed flags. Bit 1 is ORed in on each replay without modifying this field.
     */
    public final int changed;

    /**
     * References are stored as given, so every replay reuses the same state, padding and content
     * objects.
     */
    public gi2(j53 modifier, yk2 state, hj3 contentPadding, lo arrangement, wu alignment, oe1 flingBehavior, boolean userScrollEnabled,
            pp3 content, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // The arguments are passed in constructor order. force is not read, and the result is
        // always Unit.
        UtilityHelpers.scrollingListWithDefaults(modifier, state, contentPadding, arrangement, alignment, flingBehavior,
                userScrollEnabled, content, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
