/*
 * An empty subclass of wj0 with only a no-argument constructor.
 */
package unnamed;

/**
 * The body section of a table (its children: rows, h55) as the render-model builder names it
 * (md's TableSection extends it).
 */
public class v45 extends wj0 {
    public v45() {
    }
}
