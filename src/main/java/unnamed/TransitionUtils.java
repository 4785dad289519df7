/*
 * Keeps an InfiniteTransitionHandle and its AnimatedFloat values in the composer's remembered
 * slots, each read inside its own replace group so the slot is found again on recomposition. The
 * handle from rememberInfiniteTransition is the one animateFloat takes and compares against. The
 * changed and defaults arguments are never read.
 */
package unnamed;

/** Infinite transitions (Compose's rememberInfiniteTransition / animateFloat). */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** The transition of this call site, made once. */
    public static InfiniteTransitionHandle rememberInfiniteTransition(String label, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(1009281237);
        Object remembered = c.rememberedValue();
        // EMPTY marks a slot never written, so the handle is built only on the first composition
        // and reused after that; a label passed on later calls is not seen.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new InfiniteTransitionHandle(label);
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return (InfiniteTransitionHandle) remembered;
    }

    /** A float animated from initialValue to targetValue in the transition, remembered at this call site. */
    public static AnimatedFloat animateFloat(InfiniteTransitionHandle transition, float initialValue, float targetValue,
            RepeatableConfig spec, String label, Object composer, int changed, int defaults) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(-644770905);
        Object remembered = c.rememberedValue();
        // The cached float is rebuilt when the slot holds something else, or when its transition
        // (by identity), start or target differs; spec and label are not compared, so changing the
        // spec alone keeps the old animation.
        boolean stale = !(remembered instanceof AnimatedFloat) || ((AnimatedFloat) remembered).transition != transition
                || ((AnimatedFloat) remembered).initialValue != initialValue
                || ((AnimatedFloat) remembered).targetValue != targetValue;
        if (stale) {
            remembered = new AnimatedFloat(transition, initialValue, targetValue, spec, label);
            c.updateRememberedValue(remembered);
        }
        // The group must be closed before returning, or the composer's group nesting is left
        // unbalanced.
        c.endReplaceGroup();
        return (AnimatedFloat) remembered;
    }
}
