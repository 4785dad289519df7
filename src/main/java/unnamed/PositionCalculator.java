/*
 * One required conversion from screen to local; the reverse conversion returns its input unchanged
 * unless it is overridden.
 */
package unnamed;

/** Maps positions between the screen and the root layout (Compose's PositionCalculator); packed Offsets. */
public interface PositionCalculator {
    long screenToLocal(long positionOnScreen);

    default long localToScreen(long localPosition) {
        return localPosition;
    }
}
