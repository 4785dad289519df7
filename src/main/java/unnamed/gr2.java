/*
 * Adds a layout-direction getter, returning a uf2, to wn.
 */
package unnamed;

/** Short name for an intrinsic measure scope: density, layout direction, g0() looking ahead. See {@link IntrinsicMeasureScope}. */
public interface gr2 extends wn {
    uf2 getLayoutDirection();
}
