/*
 * An immutable rectangle given by its origin and size, compared by value.
 */
package unnamed;

/** Where an item of a rendered line sits in its document, in pixels: left, top, width, height. */
public final class ItemBox {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public ItemBox(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares all four floats with ==.
        return other instanceof ItemBox && ((ItemBox) other).x == x && ((ItemBox) other).y == y
                && ((ItemBox) other).width == width && ((ItemBox) other).height == height;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in the same order equals compares them, with a factor of
        // 31.
        return ((Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(width)) * 31 + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return "ItemBox(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ")";
    }
}
