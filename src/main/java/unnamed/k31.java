/*
 * Gives a draw scope short-named accessors and static draw helpers that take Compose-style default
 * masks. Each static helper substitutes a default for every parameter whose mask bit is set, then
 * makes exactly one draw call on the scope. The style arrives as Object and is reduced to Fill
 * whenever it is not a DrawStyle.
 */
package unnamed;

/**
 * Short name for a draw scope: {@code f()} size, {@code a()} density, {@code k0(dp)} dp to px,
 * {@code z0(dp)} dp to whole px, {@code o0()} draw context, {@code O0} drawOval; the statics are
 * Compose's DrawScope draw calls with default masks. See {@link DrawScope}.
 */
public interface k31 extends DrawScope {
    default long f() {
        return getSize();
    }

    default float a() {
        return getDensity();
    }

    default float k0(float dp) {
        return dpToPx(dp);
    }

    default int z0(float dp) {
        return dpToRoundedPx(dp);
    }

    default DrawContext o0() {
        return getDrawContext();
    }

    default void O0(long color, long topLeft, long size, DrawStyle style) {
        drawOval(color, topLeft, size, style);
    }

    private static DrawStyle style(Object style) {
        // Anything that is not a DrawStyle, null included, becomes Fill.
        return style instanceof DrawStyle ? (DrawStyle) style : Fill.INSTANCE;
    }

    /** drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode) with defaults (bits 1.. of mask). */
    static void M(k31 scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        // Bit 2 puts the rectangle at the origin.
        long tl = (mask & 2) != 0 ? OffsetValues.Zero : topLeft;
        // Bit 4 sizes the rectangle to fill the rest of the scope from the chosen top left: a
        // 100x80 scope with topLeft (10, 20) gives a 90x60 rectangle.
        long s = (mask & 4) != 0 ? SizeValues.pack(SizeValues.width(scope.getSize()) - OffsetValues.x(tl),
                SizeValues.height(scope.getSize()) - OffsetValues.y(tl)) : size;
        // Bit 8 defaults alpha to 1 and bit 16 defaults the style to Fill. The blend mode is fixed
        // at SrcOver.
        scope.drawRect(color, tl, s, (mask & 8) != 0 ? 1f : alpha, (mask & 16) != 0 ? Fill.INSTANCE : style(style), BlendModes.SrcOver);
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, ...) with defaults. */
    static void K(k31 scope, long color, long topLeft, long size, long cornerRadius, Object style, int mask) {
        long tl = (mask & 2) != 0 ? OffsetValues.Zero : topLeft;
        // Unlike M, a defaulted size here is the whole scope size, not the space left after
        // topLeft.
        long s = (mask & 4) != 0 ? scope.getSize() : size;
        // Bit 8 passes 0L as the packed corner radius, and bit 16 defaults the style to Fill.
        scope.drawRoundRect(color, tl, s, (mask & 8) != 0 ? 0L : cornerRadius, (mask & 16) != 0 ? Fill.INSTANCE : style(style));
    }

    /** drawLine(color, start, end, strokeWidth, cap, pathEffect, ...) with defaults. */
    static void M0(k31 scope, long color, long start, long end, float strokeWidth, int cap, Object pathEffect, int mask) {
        // Bits 8, 16 and 32 default the stroke width to 0, the cap to 0 and the path effect to
        // null. Start and end have no defaults.
        scope.drawLine(color, start, end, (mask & 8) != 0 ? 0f : strokeWidth, (mask & 16) != 0 ? 0 : cap,
                (mask & 32) != 0 ? null : (PathEffect) pathEffect);
    }

    /** drawCircle(color, radius, center, alpha, style, ...) with defaults (radius: half the smaller side; center: the middle). */
    static void r0(k31 scope, long color, float radius, long center, Object style, int mask) {
        // Bit 2 uses half the shorter side: a 200x120 scope gives radius 60.
        float r = (mask & 2) != 0 ? SizeValues.minDimension(scope.getSize()) / 2f : radius;
        // Bit 4 places the circle at the scope's centre.
        long c = (mask & 4) != 0 ? scope.getCenter() : center;
        scope.drawCircle(color, r, c, (mask & 16) != 0 ? Fill.INSTANCE : style(style));
    }
}
