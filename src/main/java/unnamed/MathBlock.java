/*
 * Extends vu2 with one mutable field, math, which other code assigns; the constructor sets
 * nothing.
 */
package unnamed;

/** Display math ($$ ... $$): content is the LaTeX source, math its parsed math tree (null
 * until the document is finished being parsed, or when it does not parse). */
public class MathBlock extends vu2 {
    public ParseResult math;

    public MathBlock() {
    }
}
