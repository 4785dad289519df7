/*
 * Overrides the tree's plain-text rendering so that this node's text is always a single space.
 */
package unnamed;

/**
 * A soft line break as the render-model builder names it (md's SoftBreak extends it); it reads as
 * a space.
 */
public class fw4 extends gl2 {
    public fw4() {
    }

    @Override
    public String c() {
        return " ";
    }
}
