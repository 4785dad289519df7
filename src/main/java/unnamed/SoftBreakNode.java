/*
 * Adds nothing to SoftBreak, so instanceof SoftBreak checks also match it.
 */
package unnamed;

/** A soft line break (the name the streaming renderer uses). */
public class SoftBreakNode extends SoftBreak {

    public SoftBreakNode() {
    }
}
