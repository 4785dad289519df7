/*
 * Adds no members of its own, so all content handling comes from wj0.
 */
package unnamed;

/**
 * A table row as the render-model builder names it (md's TableRow extends it); e() its cells (w45).
 */
public class h55 extends wj0 {
    public h55() {
    }
}
