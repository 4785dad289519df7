/*
 * Forwards to pt4 and casts the spec, so a spec that is not a pj5 throws ClassCastException at
 * construction.
 */
package unnamed;

/** A slide (offset function and spec) under this name; see {@link pt4}. */
public class SlideParams extends pt4 {
    public SlideParams(Object slideOffset, MotionSpec animationSpec) {
        super(slideOffset, (pj5) animationSpec);
    }
}
