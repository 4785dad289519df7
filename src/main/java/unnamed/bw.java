/*
 * Adds nothing to RowBlock; only the type marks the block as a quote.
 */
package unnamed;

/**
 * A block quote of the markdown tree as the render-model builder names it (md's QuoteBlock and
 * BlockQuote extend it); e() its child blocks.
 */
public class bw extends RowBlock {
    public bw() {
    }
}
