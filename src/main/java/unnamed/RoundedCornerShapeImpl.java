/*
 * Builds the outline of a rectangle whose four corners are sized independently. createOutline
 * resolves each CornerSize to pixels for the given size and density, and caps it at half the
 * shorter side. When all four come out zero it returns a plain rectangle; otherwise it maps start
 * and end to left and right by layout direction and builds a RoundRect. equals, hashCode and
 * toString all use the four corner sizes in the same order.
 */
package unnamed;

/**
 * A rectangle with rounded corners (Compose's RoundedCornerShape); start/end corners swap in
 * right-to-left layouts. A zero radius everywhere gives a plain rectangle outline.
 */
public final class RoundedCornerShapeImpl extends ShapeBase implements ie4, StateMarker {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public RoundedCornerShapeImpl(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        float w = SizeValues.width(size), h = SizeValues.height(size);
        // The cap at half the shorter side keeps adjacent corners from overlapping: for a 100 by
        // 40 size, a 30 px request becomes 20.
        float max = Math.min(w, h) / 2f;
        float ts = Math.min(topStart.toPx(size, density), max);
        float te = Math.min(topEnd.toPx(size, density), max);
        float be = Math.min(bottomEnd.toPx(size, density), max);
        float bs = Math.min(bottomStart.toPx(size, density), max);
        // When all four resolved radii are zero, a rectangle outline is returned and no rounded
        // rectangle is built.
        if (ts + te + be + bs == 0f) {
            return ShapeOutline.rectangle(new BoundsRect(0f, 0f, w, h));
        }
        // Any direction other than Rtl counts as left to right. In Rtl, topStart goes to the top
        // right and topEnd to the top left, and the bottom pair swaps the same way.
        boolean ltr = layoutDirection != LayoutDirection.Rtl;
        float tl = ltr ? ts : te, tr = ltr ? te : ts, br = ltr ? be : bs, bl = ltr ? bs : be;
        // Each corner gets the same x and y radius, so every corner is circular rather than
        // elliptic.
        return ShapeOutline.rounded(new RoundRect(0f, 0f, w, h, OffsetValues.pack(tl, tl), OffsetValues.pack(tr, tr),
                OffsetValues.pack(br, br), OffsetValues.pack(bl, bl)));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundedCornerShapeImpl)) {
            return false;
        }
        RoundedCornerShapeImpl s = (RoundedCornerShapeImpl) other;
        return topStart.equals(s.topStart) && topEnd.equals(s.topEnd) && bottomEnd.equals(s.bottomEnd)
                && bottomStart.equals(s.bottomStart);
    }

    @Override
    public int hashCode() {
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(topStart = " + topStart + ", topEnd = " + topEnd + ", bottomEnd = " + bottomEnd
                + ", bottomStart = " + bottomStart + ")";
    }
}
