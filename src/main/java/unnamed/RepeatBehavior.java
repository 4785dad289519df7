/*
 * Restart begins every pass afresh; Reverse plays alternate passes backward.
 */
package unnamed;

/** How a repeated animation starts each pass (Compose's RepeatMode). */
public enum RepeatBehavior {
    Restart, Reverse
}
