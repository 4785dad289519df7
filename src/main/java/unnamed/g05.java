/*
 * Adds no members of its own, so its children and behaviour come entirely from wj0.
 */
package unnamed;

/**
 * Struck-through text as the render-model builder names it (md's StrikethroughNode extends it); e() its inlines.
 */
public class g05 extends wj0 {
    public g05() {
    }
}
