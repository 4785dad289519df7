/*
 * Static scroll, clip and font-weight helpers over UiModifiers and the composer's remembered slot.
 * N must run during composition: it reads the slot the composer is at, so one call site gets the
 * same ScrollStateImpl back on every recomposition.
 */
package unnamed;

/** Short-named scroll helpers (and others added by whoever needs one). */
public final class ip1 {
    private ip1() {
    }

    /** rememberScrollState(initial) with a default mask (bit 0: initial 0). */
    public static ScrollStateImpl N(int initial, int mask, Object composer) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // Anything in the slot that is not a ScrollStateImpl is replaced by a fresh state, which
        // is also stored so later passes find it.
        if (!(remembered instanceof ScrollStateImpl)) {
            // Mask bit 0 means initial was defaulted: N(40, 1, c) starts at 0, N(40, 0, c) at 40.
            remembered = new ScrollStateImpl((mask & 1) != 0 ? 0 : initial);
            c.updateRememberedValue(remembered);
        }
        return (ScrollStateImpl) remembered;
    }

    /** verticalScroll(state, flingBehavior, enabled). */
    public static Modifier S(UiModifier m, ScrollStateImpl state, Object flingBehavior, boolean enabled) {
        return UiModifiers.verticalScroll(m, state, false);
    }

    /** horizontalScroll(state, flingBehavior) with a default mask. */
    public static Modifier A(UiModifier m, ScrollStateImpl state, Object flingBehavior, int mask) {
        return UiModifiers.horizontalScroll(m, state, false);
    }

    /** clipToBounds(). */
    public static Modifier r(UiModifier m) {
        return UiModifiers.clipToBounds(m);
    }

    /** The weight a font choice is used at. */
    public static int g(oi1 choice) {
        return choice.weight;
    }
}
