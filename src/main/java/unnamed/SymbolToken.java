/*
 * Token whose symbol always equals its text; at rebuilds it with the same text and a new span.
 */
package unnamed;

/** Math lexer token: A single symbol character of math source (+, =, (, ...); symbol is the character. */
public class SymbolToken extends TextToken {
    public final String symbol;

    public SymbolToken(String text, SourceRange2 span) {
        super(text, span);
        this.symbol = text;
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new SymbolToken(text, span);
    }
}
