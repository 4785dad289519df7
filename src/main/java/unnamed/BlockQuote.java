/*
 * A block-quote node that can hold child blocks; marker defaults to '>' and can be reset.
 */
package unnamed;

/** A block quote (lines starting with >); marker is the quote character. */
public class BlockQuote extends QuoteBlock implements ParentBlock {
    public char marker = '>';

    public BlockQuote() {
    }

    public void setMarker(char marker) {
        this.marker = marker;
    }
}
