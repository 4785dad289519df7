/*
 * Remembers one ScrollHolder per call site through the composer's replace group, creating it only
 * on the first composition. Later calls return the same object and ignore initial.
 */
package unnamed;

/** Remembered scroll states (Compose's rememberScrollState). */
public final class ScrollStates {
    private ScrollStates() {
    }

    /** The scroll state of this call site, made once (defaults bit 1: initial 0). */
    public static ScrollHolder rememberScroll(int initial, int defaults, Object composer) {
        Composer c = UiNodes.composer(composer);
        if ((defaults & 1) != 0) {
            initial = 0;
        }
        // The group key must stay the same across recompositions for the remembered value to be
        // found again.
        c.startReplaceGroup(-1464256199);
        Object remembered = c.rememberedValue();
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new ScrollHolder(initial);
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return (ScrollHolder) remembered;
    }
}
