/*
 * Pairs a scroll state with a pinned flag and works out whether content lies under the bar.
 */
package unnamed;

/**
 * A top app bar's scroll behaviour (Compose's TopAppBarScrollBehavior): its state (the collapsed
 * height offset and content offset, {@link ek}), and whether it stays pinned. The chat page's bar is
 * pinned: list scrolling changes only the content offset the bar reads for its colour.
 */
public final class jq3 {
    public final ek state;
    public final boolean pinned;

    public jq3(ek state, boolean pinned) {
        this.state = state;
        this.pinned = pinned;
    }

    /** Whether content has scrolled under the bar (the bar then shows its scrolled colour). */
    public boolean isScrolledUnder() {
        // Only a negative content offset counts as scrolled under; 0 or a positive offset gives
        // false.
        return state.contentOffset < 0f;
    }
}
