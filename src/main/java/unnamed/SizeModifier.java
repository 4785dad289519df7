/*
 * Maps PainterCore's two hooks onto abstract methods, intrinsicSize to getPackedSize and onDraw to
 * applyTo, so a subclass implements only those two.
 */
package unnamed;

/** A name for a painter ({@link PainterCore}) whose members are getPackedSize and applyTo. */
public abstract class SizeModifier extends PainterCore {
    /** The intrinsic size, packed. */
    public abstract long getPackedSize();

    /** Draws into the scope. */
    public abstract void applyTo(DrawScope scope);

    @Override
    public long intrinsicSize() {
        return getPackedSize();
    }

    @Override
    protected void onDraw(DrawScope scope) {
        applyTo(scope);
    }
}
