/*
 * Records which binomial command a BinomialNode came from.
 */
package unnamed;

/** Binomial styles: \\binom (NORMAL), \\tbinom (TEXT), \\dbinom (DISPLAY). */
public enum BinomialStyle {
    NORMAL,
    TEXT,
    DISPLAY
}
