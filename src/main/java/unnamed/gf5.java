/*
 * Keeps the arguments of one UtilityHelpers.accentLabel call so that composition can replay it
 * with a fresh composer.
 */
package unnamed;

/** Restart lambda of UtilityHelpers.accentLabel: re-runs it with the arguments it was called with. */
public final class gf5 implements pm1 {
    public final String text;
    public final long textColor;
    public final j53 modifier;
    public final long barColor;
    public final int changed;

    /**
     * Both colours are kept as raw long values, passed back unchanged on every replay.
     */
    public gf5(String text, long textColor, j53 modifier, long barColor, int changed) {
        this.text = text;
        this.textColor = textColor;
        this.modifier = modifier;
        this.barColor = barColor;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // changed gets bit 1 ORed in and goes through s52.J, and force is not read.
        UtilityHelpers.accentLabel(text, textColor, modifier, barColor, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
