/*
 * Captures the arguments of one AppUtils.SelectableRow call so the composition can re-run it
 * unchanged when its scope recomposes.
 */
package unnamed;

import kotlin.Unit;

/** Re-runs AppUtils.SelectableRow with the arguments it was called with when its scope recomposes. */
public final class t implements pm1 {
    public final zp source;
    public final String contentDescription;
    public final j53 modifier;
    public final lm1 transform;
    public final lm1 onState;
    public final o7 alignment;
    public final qk0 contentScale;
    public final int changed;
    public final int changed1;

    public t(zp source, String contentDescription, j53 modifier, lm1 transform, lm1 onState, o7 alignment, qk0 contentScale, int changed,
            int changed1) {
        this.source = source;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Only the first flag word gets bit 0 set before updating; the second is updated as is.
        // force is not read, and the composer must be an nn1.
        AppUtils.SelectableRow(source, contentDescription, modifier, transform, onState, alignment, contentScale, (nn1) composer,
                ChangedFlags.update(changed | 1), ChangedFlags.update(changed1));
        return Unit.INSTANCE;
    }
}
