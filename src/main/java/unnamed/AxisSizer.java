/*
 * A single callback that turns a sizing mode and an available size into a packed long.
 */
package unnamed;

/** Computes a size along one axis from a mode and an available size (packed result). */
public interface AxisSizer {
    long sizeFor(int mode, int available);
}
