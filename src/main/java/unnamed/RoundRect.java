/*
 * An immutable rectangle given by its edges, with four corner radii each packed as a long: the x
 * float's bits in the high 32 bits and the y float's bits in the low 32. Equality compares edges
 * with Float.compare and corners with sameCorner, and hashCode folds in the same eight fields.
 * toString prints the shortest form that the corners allow.
 */
package unnamed;

public final class RoundRect {
    public final float left, top, right, bottom;
    public final long topLeft, topRight, bottomRight, bottomLeft;
    static {
        // Class loading calls RoundRectFactory.create with all-zero bounds and radius and discards
        // the result.
        RoundRectFactory.create(0.0F, 0.0F, 0.0F, 0.0F, 0L);
    }
    public RoundRect(float left, float top, float right, float bottom,
                           long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left        = left;
        this.top         = top;
        this.right       = right;
        this.bottom      = bottom;
        this.topLeft     = topLeft;
        this.topRight    = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft  = bottomLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect rect = (RoundRect) other;
        // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike ==.
        if (Float.compare(this.left, rect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, rect.right) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, rect.bottom) != 0) {
            return false;
        }
        if (!CloseUtil.sameCorner(this.topLeft, rect.topLeft)) {
            return false;
        }
        if (!CloseUtil.sameCorner(this.topRight, rect.topRight)) {
            return false;
        }
        if (!CloseUtil.sameCorner(this.bottomRight, rect.bottomRight)) {
            return false;
        }
        if (!CloseUtil.sameCorner(this.bottomLeft, rect.bottomLeft)) {
            return false;
        }

        return true;
    }
    @Override
    public final int hashCode() {
        // The fields are folded in the order left, top, right, bottom, topLeft, topRight and
        // bottomRight through helpers given the running hash and 31. bottomLeft's Long.hashCode is
        // added last.
        int it = FormatTemplates_jvmKt.combineFloat(this.top, Float.hashCode(this.left) * 31, 31);
        int it1 = MapUtils.mixLong(
                MapUtils.mixLong(
                        MapUtils.mixLong(
                                FormatTemplates_jvmKt.combineFloat(
                                        this.bottom,
                                        FormatTemplates_jvmKt.combineFloat(
                                                this.right,
                                                it,
                                                31
                                        ),
                                        31
                                ), 31, this.topLeft
                        ), 31, this.topRight
                ), 31, this.bottomRight
        );

        return Long.hashCode(this.bottomLeft) + it1;
    }
    @Override
    public final String toString() {
        String rectPart = AppUtils2.formatFloat(this.left) + ", " + AppUtils2.formatFloat(this.top) + ", "
                + AppUtils2.formatFloat(this.right) + ", " + AppUtils2.formatFloat(this.bottom);
        long tl = this.topLeft;
        long tr = this.topRight;
        // If any corner differs from the next, all four corners are printed by name. Otherwise,
        // one corner stands for all of them.
        if (!CloseUtil.sameCorner(tl, tr) || !CloseUtil.sameCorner(tr, this.bottomRight) || !CloseUtil.sameCorner(this.bottomRight, this.bottomLeft)) {

            return FormatTemplates_jvmKt.startBuilder("RoundRect(rect=", rectPart, ", topLeft=")
                    .append((Object) CloseUtil.cornerString(this.topLeft))
                    .append(", topRight=").append((Object) CloseUtil.cornerString(this.topRight))
                    .append(", bottomRight=").append((Object) CloseUtil.cornerString(this.bottomRight))
                    .append(", bottomLeft=").append((Object) CloseUtil.cornerString(this.bottomLeft))
                    .append(')').toString();
        }
        int tlX = (int) (tl >> 32);
        // When the shared corner's x equals its y, a single radius is printed. For example, all
        // corners at 4 and 4 give "radius=" followed by the formatted 4. Because == is used, a NaN
        // x never matches, so that case goes to the x/y form.
        if (Float.intBitsToFloat(tlX) == Float.intBitsToFloat((int) (tl & 0xffffffffL))) {

            return FormatTemplates_jvmKt.startBuilder("RoundRect(rect=", rectPart, ", radius=")
                    .append(AppUtils2.formatFloat(Float.intBitsToFloat(tlX))).append(')').toString();
        }
        return FormatTemplates_jvmKt.startBuilder("RoundRect(rect=", rectPart, ", x=")
                .append(AppUtils2.formatFloat(Float.intBitsToFloat((int) (this.topLeft >> 32))))
                .append(", y=").append(AppUtils2.formatFloat(Float.intBitsToFloat((int) (this.topLeft & 0xffffffffL))))
                .append(')').toString();
    }

}
