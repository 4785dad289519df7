/*
 * Has a single abstract method, so a lambda can implement it.
 */
package unnamed;

/** Computes a packed size from an offset, packed constraints and the density. */
public interface ConstraintSizer {
    long compute(long offset, long constraints, ScaleInfo density);
}
