/*
 * Adapts a text field's scroll position to the Scrollable interface. Scroll deltas pass unchanged
 * to the wrapped state, while the two can-scroll checks read the position's current offset and
 * scroll range.
 */
package unnamed;

/**
 * A text field's scrollable state (textFieldScrollable's wrapper over rememberScrollableState):
 * deltas go to the wrapped state; it can scroll forward while the offset is below the maximum and
 * backward while it is above 0.
 */
public final class ScrollBlock implements Scrollable {
    public final Scrollable state;
    public final ScrollState position;

    public ScrollBlock(Scrollable state, ScrollState position) {
        this.state = state;
        this.position = position;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        return state.dispatchRawDelta(delta);
    }

    public boolean canScrollForward() {
        // The comparison is strict, so an offset equal to the range (for example 100 of 100)
        // reports false.
        return position.getOffset() < position.scrollRange.value();
    }

    public boolean canScrollBackward() {
        return position.getOffset() > 0f;
    }
}
