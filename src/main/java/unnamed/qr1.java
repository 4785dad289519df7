/*
 * Adds nothing to wj0; the subclass alone marks the node as highlighted text.
 */
package unnamed;

/**
 * Highlighted (marked) text as the render-model builder names it (md's HighlightNode extends it); e() its inlines.
 */
public class qr1 extends wj0 {
    public qr1() {
    }
}
