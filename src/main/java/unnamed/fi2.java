/*
 * Keeps every argument of one scrollingList call, so the composition can run it again when that
 * scope is invalidated.
 */
package unnamed;

/** Restart lambda of UtilityHelpers.scrollingList: re-runs it with the arguments it was called with. */
public final class fi2 implements pm1 {
    public final j53 modifier;
    public final yk2 state;
    public final hj3 contentPadding;
    public final boolean reverseLayout;
    public final lo arrangement;
    public final n7 alignment;
    public final oe1 flingBehavior;
    public final boolean userScrollEnabled;
    public final oc overscroll;
    public final lm1 content;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes the arguments in the list's own order, but the call below passes them
     * in scrollingList's order, so both must change together if a parameter is added.
     */
    public fi2(j53 modifier, yk2 state, hj3 contentPadding, boolean reverseLayout, lo arrangement, n7 alignment, oe1 flingBehavior,
            boolean userScrollEnabled, oc overscroll, lm1 content, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscroll = overscroll;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object m(Object composer, Object force) {
        // force is not read. Bit 0 is set in changed before s52.J converts it, and defaults passes
        // through unchanged.
        UtilityHelpers.scrollingList(s52.J(changed | 1), defaults, alignment, overscroll, arrangement, flingBehavior, content,
                (nn1) composer, state, modifier, contentPadding, reverseLayout, userScrollEnabled);
        return kotlin.Unit.INSTANCE;
    }
}
