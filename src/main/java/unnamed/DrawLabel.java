/*
 * Records a labelled region as a draw command that paints nothing and is compared by value.
 */
package unnamed;

import java.util.Objects;

/**
 * Draw command: a labelled region (the box an edge label or its route covers), for hit testing and
 * accessibility; it paints nothing itself.
 */
public class DrawLabel implements DrawCommand {
    public final String text;
    public final Bounds rect;
    public final int zIndex;

    public DrawLabel(String text, Bounds rect, int zIndex) {
        this.text = text;
        this.rect = rect;
        this.zIndex = zIndex;
    }

    @Override
    public final int getZ() {
        return this.zIndex;
    }

    @Override
    public boolean equals(Object other) {
        // Text is compared null-tolerantly, the rectangle by its own equals and z by value. Any
        // object that is not a DrawLabel, including null, is unequal.
        return other instanceof DrawLabel && Objects.equals(((DrawLabel) other).text, this.text)
                && ((DrawLabel) other).rect.equals(this.rect) && ((DrawLabel) other).zIndex == this.zIndex;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal labels hash alike.
        return Objects.hash(this.text, this.rect, this.zIndex);
    }

    @Override
    public String toString() {
        return "Label(text=" + this.text + ", rect=" + this.rect + ", z=" + this.zIndex + ")";
    }
}
