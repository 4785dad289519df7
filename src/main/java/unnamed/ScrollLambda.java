/*
 * Applies one scroll delta to a text field position, clamping the new offset to 0..scrollRange and
 * storing it back in the offset state.
 */
package unnamed;

/**
 * A text field's consume-scroll-delta function (Compose's textFieldScrollable; LayoutLambda's
 * kind 6): moves the position's offset by the delta, kept within 0..maximum (scrollRange), and
 * returns the part of the delta used.
 */
public final class ScrollLambda implements Disposable {
    public final int kind;
    public final ScrollState position;

    public ScrollLambda(int kind, ScrollState position) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public Object invoke(Object value) {
        float delta = ((Number) value).floatValue();
        float offset = position.getOffset();
        float maximum = position.scrollRange.value();
        float newOffset = offset + delta;
        float consumed;
        // Example with offset 50 and range 100: delta 80 gives 130, so 50 is used and the offset
        // ends at 100. Delta -70 gives -20, so -50 is used and it ends at 0.
        if (newOffset > maximum) {
            consumed = maximum - offset;
        } else if (newOffset < 0f) {
            consumed = -offset;
        } else {
            consumed = delta;
        }
        position.offset.setValue(offset + consumed);
        return consumed;
    }
}
