/*
 * Two shared immutable instances cover both cases, so callers can pass INLINE or DISPLAY instead
 * of constructing one; the class holds only the display flag.
 */
package unnamed;

/** Settings of plain-text math rendering (Node.render): whether the math is display math. */
public final class RenderContext {
    public static final RenderContext INLINE = new RenderContext(false);
    public static final RenderContext DISPLAY = new RenderContext(true);

    public final boolean display;

    public RenderContext(boolean display) {
        this.display = display;
    }
}
