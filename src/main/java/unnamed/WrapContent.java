/*
 * Builds a wrap-content element and doubles as its alignment function. element maps the direction
 * code to a ColorSpec value, puts Center in place of a null alignment, and uses that alignment as
 * the element key. invoke turns a packed free-space size into a packed offset and leaves the axis
 * that is not wrapped at 0.
 */
package unnamed;

/**
 * wrapContentWidth/Height/Size (Compose's WrapContentElement): the element is the first-commit
 * {@link ElementWithKey} over an {@link OrientedLayoutModifier}; the align function places the
 * child in the free space with the given alignment.
 */
public final class WrapContent implements ComposableFunction {
    public final int direction;
    public final Object alignment;

    private WrapContent(int direction, Object alignment) {
        this.direction = direction;
        this.alignment = alignment;
    }

    /** direction 0 vertical, 1 horizontal, 2 both. */
    public static ElementWithKey element(int direction, Object alignment, boolean unbounded) {
        // Any direction other than 0 or 1 becomes Both.
        ColorSpec d = direction == 0 ? ColorSpec.Vertical : direction == 1 ? ColorSpec.Horizontal : ColorSpec.Both;
        // Center replaces a null alignment, so equals and hashCode never see a null.
        Object a = alignment != null ? alignment : AlignmentValues.Center;
        return new ElementWithKey(d, new WrapContent(direction, a), a);
    }

    /** (packed IntSize of free space, layout direction) -> packed IntOffset. */
    @Override
    public Object invoke(Object space, Object layoutDirection) {
        long s = ((Number) space).longValue();
        LayoutDirection dir = (LayoutDirection) layoutDirection;
        // Only wrapped axes get an offset: direction 0 keeps x at 0, direction 1 keeps y at 0, and
        // 2 aligns both. Only the horizontal call takes the layout direction.
        int x = direction == 0 ? 0 : AlignmentValues.alignHorizontal(alignment, 0, IntSizes.width(s), dir);
        int y = direction == 1 ? 0 : AlignmentValues.alignVertical(alignment, 0, IntSizes.height(s));
        // Packs x and y into one long, as Compose's IntOffset.
        return IntOffsets.pack(x, y);
    }

    @Override
    public boolean equals(Object other) {
        // Direction and alignment both count, so the same alignment on different axes gives
        // unequal functions.
        return other instanceof WrapContent && ((WrapContent) other).direction == direction
                && ((WrapContent) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        return direction * 31 + alignment.hashCode();
    }
}
