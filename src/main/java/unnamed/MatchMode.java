package unnamed;

/**
 * Three matching modes; ordinals 0, 1 and 2 follow declaration order.
 */
public enum MatchMode {
    EXACT,
    INEXACT,
    AUTOMATIC
}
