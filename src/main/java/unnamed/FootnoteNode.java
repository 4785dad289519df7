/*
 * A subclass with no state or behaviour of its own, only a constructor.
 */
package unnamed;

/** A footnote definition as the streaming renderer sees it (a leaf it does not re-resolve). */
public class FootnoteNode extends wj0 {

    public FootnoteNode() {
    }
}
