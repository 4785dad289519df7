/*
 * Adds nothing to HardBreak, so it passes every check that expects a HardBreak.
 */
package unnamed;

/** A hard line break (the name the streaming renderer uses). */
public class HardBreakNode extends HardBreak {

    public HardBreakNode() {
    }
}
