/*
 * Read-only state contract: getValue returns the current value.
 */
package unnamed;

/** A readable state under its short name (State): getValue() is observed. */
public interface wy4 {
    Object getValue();
}
