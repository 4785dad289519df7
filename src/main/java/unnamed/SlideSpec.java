/*
 * Same as SlideParams but takes AnimArgs; the spec must also be a pj5, or construction throws
 * ClassCastException.
 */
package unnamed;

/** A slide (offset function and spec) under this name; see {@link pt4}. */
public class SlideSpec extends pt4 {
    public SlideSpec(Object slideOffset, AnimArgs animationSpec) {
        super(slideOffset, (pj5) animationSpec);
    }
}
