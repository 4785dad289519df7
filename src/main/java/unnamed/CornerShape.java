/*
 * Two ButtonShape corner styles: square and round.
 */
package unnamed;

public enum CornerShape implements ButtonShape {
    SQUARE,
    ROUND
}
