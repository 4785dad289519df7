/*
 * Creates a wheel-picker state once per composition slot and hands back the same instance on every
 * recomposition.
 */
package unnamed;

import java.util.List;

/** Remembering wheel-picker states. */
public final class PickerStateKt {
    private PickerStateKt() {
    }

    /** A wheel state over items with index selected first, remembered (mask bit 1: index absent, 0). */
    public static PickerState rememberPickerState(int index, List items, Object composer, int mask) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1468231640);
        Object remembered = c.rememberedValue();
        // Only the first composition builds the state; later calls return the remembered one and
        // ignore new items and index. A negative index is clamped to 0.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new PickerState(items, Math.max(0, index));
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return (PickerState) remembered;
    }
}
