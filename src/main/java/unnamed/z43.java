/*
 * Captures every argument of one popupWindow call plus its changed flags, so that m can repeat the
 * call unchanged with whatever composer it is handed.
 */
package unnamed;

/** Restart lambda of UtilityHelpers.popupWindow: re-runs it with the arguments it was called with. */
public final class z43 implements pm1 {
    public final am1 onDismiss;
    public final long offset;
    public final x43 positionProvider;
    public final kh properties;
    public final dg0 content;
    public final int changed;

    public z43(am1 onDismiss, long offset, x43 positionProvider, kh properties, dg0 content, int changed) {
        this.onDismiss = onDismiss;
        this.offset = offset;
        this.positionProvider = positionProvider;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Bit 0 is set on the stored flags and the result passed through s52.J before the re-run.
        UtilityHelpers.popupWindow(onDismiss, offset, positionProvider, properties, content, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
