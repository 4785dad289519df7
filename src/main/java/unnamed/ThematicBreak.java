/*
 * Adds no fields or behaviour; the node's class alone marks the break.
 */
package unnamed;

/** A thematic break (---, ***, ___). */
public class ThematicBreak extends wc5 {

    public ThematicBreak() {
    }
}
