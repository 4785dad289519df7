/*
 * Wraps the value holder that carries a block's layout, fixed at construction.
 */
package unnamed;

/** Holds a block's layout as a value holder (its value a Layout3, null before layout). */
public final class LayoutStateHolder {
    public final ValueHolder layout;

    public LayoutStateHolder(ValueHolder layout) {
        this.layout = layout;
    }
}
