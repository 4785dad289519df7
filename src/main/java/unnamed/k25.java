/*
 * Marks subscript text as its own inline container type, with no behaviour beyond its superclass.
 */
package unnamed;

/**
 * Subscript text as the render-model builder names it (md's SubscriptNode extends it); e() its inlines.
 */
public class k25 extends wj0 {
    public k25() {
    }
}
