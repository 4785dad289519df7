/*
 * Pairs a slide's offset function with its pj5 timing; toString prints only the spec, as
 * "Slide(tween(300ms, delay 0ms))" for a 300 ms tween with no delay.
 */
package unnamed;

/** A slide (Compose's Slide): the offset function (full size -> offset) and the animation spec. */
public class pt4 {
    public final Object slideOffset;
    public final pj5 animationSpec;

    public pt4(Object slideOffset, pj5 animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    @Override
    public String toString() {
        return "Slide(" + animationSpec + ")";
    }
}
