/*
 * Nine arrow shapes: right, left or both, hooked, double, and maps-to.
 */
package unnamed;

public enum ArrowKind {
    RIGHT,
    LEFT,
    BOTH,
    HOOK_RIGHT,
    HOOK_LEFT,
    RIGHT_DOUBLE,
    LEFT_DOUBLE,
    BOTH_DOUBLE,
    MAPSTO
}
