/*
 * An empty Block subclass; only its type marks a page break in the render model.
 */
package unnamed;

/**
 * A page break marker as the render-model builder names it (no md node is one yet).
 */
public class lj3 extends Block {
    public lj3() {
    }
}
