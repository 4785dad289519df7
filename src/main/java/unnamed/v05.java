/*
 * An empty subclass of wj0 with only a no-argument constructor.
 */
package unnamed;

/**
 * Strong emphasis as the render-model builder names it (md's NumberedNode extends it); e() its inlines.
 */
public class v05 extends wj0 {
    public v05() {
    }
}
