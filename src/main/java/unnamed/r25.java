/*
 * Adds nothing to wj0; the superclass holds the inlines.
 */
package unnamed;

/**
 * Superscript text as the render-model builder names it (md's SuperscriptNode extends it); e() its inlines.
 */
public class r25 extends wj0 {
    public r25() {
    }
}
