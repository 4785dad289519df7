/*
 * Base for painters. draw passes each changed alpha or colour filter to the subclass once, then
 * sets the draw context to the target size around onDraw and restores the previous size even if
 * drawing throws.
 */
package unnamed;

/**
 * Something that draws itself into a given size (Compose's Painter): an intrinsic size (packed
 * Size, Unspecified when it has none), alpha and colour filter applied when the subclass can't,
 * and {@link #onDraw}. Subclasses under other names: SizeModifier, pj3.
 */
public abstract class PainterCore implements ImagePainter, Painter {
    /**
     * Starts at 1, and the filter at null, so a first draw with alpha 1 and no filter calls
     * neither hook.
     */
    private float alpha = 1f;
    private ColorFilter colorFilter;

    /** Packed Size the painter would like, or SizeValues.Unspecified. */
    public abstract long intrinsicSize();

    /** Draws into the scope's size. */
    protected abstract void onDraw(DrawScope scope);

    /** True when the subclass applies alpha itself. */
    protected boolean applyAlpha(float alpha) {
        return false;
    }

    /** True when the subclass applies the colour filter itself. */
    protected boolean applyColorFilter(ColorFilter filter) {
        return false;
    }

    /** Draws into {@code size} (packed Size) with alpha and colour filter (Compose's Painter.draw). */
    public final void draw(DrawScope scope, long size, float alpha, ColorFilter colorFilter) {
        // Only a changed value reaches applyAlpha. It is stored whether or not the subclass
        // applied it, so an identical next call skips the hook.
        if (this.alpha != alpha) {
            applyAlpha(alpha);
            this.alpha = alpha;
        }
        if (!java.util.Objects.equals(this.colorFilter, colorFilter)) {
            applyColorFilter(colorFilter);
            this.colorFilter = colorFilter;
        }
        DrawContext context = scope.getDrawContext();
        long previous = context.getSize();
        context.setSize(size);
        try {
            // A zero or negative dimension skips onDraw entirely, e.g. a 0×50 target draws
            // nothing, but the earlier size is still restored.
            if (SizeValues.width(size) > 0f && SizeValues.height(size) > 0f) {
                onDraw(scope);
            }
        } finally {
            context.setSize(previous);
        }
    }

    public final float currentAlpha() {
        return alpha;
    }

    public final ColorFilter currentColorFilter() {
        return colorFilter;
    }
}
