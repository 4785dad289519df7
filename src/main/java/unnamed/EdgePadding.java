/*
 * Stores four side paddings and mirrors left into horizontal and top into vertical. The two-value
 * constructor repeats them on opposite sides, so horizontal 8 and vertical 4 give left 8, top 4,
 * right 8, bottom 4.
 */
package unnamed;

/**
 * Padding on four sides (left, top, right, bottom); the two-value form is horizontal and vertical
 * padding of a text field's content in dp.
 */
public final class EdgePadding {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float horizontal;
    public final float vertical;

    public EdgePadding(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // With unequal sides, horizontal reports only left and vertical only top.
        this.horizontal = left;
        this.vertical = top;
    }

    public EdgePadding(float horizontal, float vertical) {
        this(horizontal, vertical, horizontal, vertical);
    }
}
