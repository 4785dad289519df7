/*
 * Passes its label to MdSourceNode and adds nothing of its own.
 */
package unnamed;

/** A footnote definition created by the footnote parser for a label. */
public class NegatedCharClass extends MdSourceNode {


    public NegatedCharClass(String label) {
        super(label);
    }
}
