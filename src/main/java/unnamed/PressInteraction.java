/*
 * One class covers all three kinds and tells them apart by kind; press and pressPosition are plain
 * fields that any kind can carry.
 */
package unnamed;

/** A press interaction (Compose's PressInteraction.Press / Release / Cancel): kind, position, and the press it ends. */
public final class PressInteraction {
    public static final int PRESS = 0, RELEASE = 1, CANCEL = 2;

    public final int kind;
    public final long pressPosition;
    public final PressInteraction press;

    public PressInteraction(int kind, long pressPosition, PressInteraction press) {
        this.kind = kind;
        this.pressPosition = pressPosition;
        this.press = press;
    }

    @Override
    public String toString() {
        // Only a PRESS prints its position; any kind other than PRESS or RELEASE prints as Cancel.
        return kind == PRESS ? "Press(" + OffsetValues.describe(pressPosition) + ")" : kind == RELEASE ? "Release" : "Cancel";
    }
}
