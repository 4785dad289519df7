/*
 * Adapts the short-named painter hooks to the base class. Each base override forwards to its short
 * counterpart, so subclasses implement h and i and may override a and c.
 */
package unnamed;

/** Short name for a painter: h() intrinsic size, i(scope) draw, a(alpha)/c(filter) apply. See {@link PainterCore}. */
public abstract class pj3 extends SizeModifier {
    public abstract long h();

    public abstract void i(k31 scope);

    /**
     * By default the painter accepts neither alpha nor a colour filter, returning false for both.
     */
    public boolean a(float alpha) {
        return false;
    }

    public boolean c(rv filter) {
        return false;
    }

    /** Draws into size with alpha and colour filter (Painter.draw under the name some nodes use). */
    public final void paint(k31 scope, long size, float alpha, rv colorFilter) {
        // The filter is cast to ColorFilter, so an rv that is not one fails at this call.
        draw(scope, size, alpha, (ColorFilter) colorFilter);
    }

    @Override
    public long getPackedSize() {
        // The size the base class asks for is whatever h returns.
        return h();
    }

    @Override
    public void applyTo(DrawScope scope) {
        i((k31) scope);
    }

    @Override
    protected boolean applyAlpha(float alpha) {
        return a(alpha);
    }

    @Override
    protected boolean applyColorFilter(ColorFilter filter) {
        return c(filter);
    }
}
