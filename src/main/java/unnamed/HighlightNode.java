/*
 * Marker node with no state or behaviour of its own beyond what qr1 gives it.
 */
package unnamed;

/** Highlighted (marked) inline text (==x==). */
public class HighlightNode extends qr1 {

    public HighlightNode() {
    }
}
