/*
 * Captures the popup and its latest settings when it is built. Each time a runs, it passes all of
 * them to popup.update in one call and returns Unit.
 */
package unnamed;

/** A popup's updater (a SideEffect): hands the popup ({@link m43}) its latest onDismiss, position provider, offset and direction. */
public final class y43 implements am1 {
    public final m43 popup;
    public final am1 onDismiss;
    public final x43 positionProvider;
    public final long offset;
    public final uf2 layoutDirection;

    public y43(m43 popup, am1 onDismiss, x43 positionProvider, long offset, uf2 layoutDirection) {
        this.popup = popup;
        this.onDismiss = onDismiss;
        this.positionProvider = positionProvider;
        this.offset = offset;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public Object a() {
        // offset is a packed long and is passed on as it is.
        popup.update(onDismiss, positionProvider, offset, layoutDirection);
        return kotlin.Unit.INSTANCE;
    }
}
