/*
 * An empty subclass of wj0 that adds no state or behaviour.
 */
package unnamed;

/**
 * A block of labelled groups (side-by-side columns) as the render-model builder names it; e() its
 * groups (gd0). No md node is one yet.
 */
public class nd0 extends wj0 {
    public nd0() {
    }
}
