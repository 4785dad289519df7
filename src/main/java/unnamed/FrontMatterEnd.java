/*
 * A marker node with no state; only its type carries meaning.
 */
package unnamed;

/** A lone --- on the first line with no closing delimiter (shown as a thematic break). */
public class FrontMatterEnd extends wc5 {

    public FrontMatterEnd() {
    }
}
