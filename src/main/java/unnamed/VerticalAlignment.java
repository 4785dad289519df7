/*
 * Four vertical placements: top, middle, baseline and bottom, in that declared order.
 */
package unnamed;

public enum VerticalAlignment {

    Top,
    Middle,
    Baseline,
    Bottom;

    private VerticalAlignment() {
    }
}
