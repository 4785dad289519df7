/*
 * Adds nothing to Token beyond the highlight constructor; Token.equals treats it as a distinct
 * class.
 */
package unnamed;

/** A highlighted piece of code, as the language lexers name it; it is a {@link Token}. */
public class Token2 extends Token {
    public Token2(SyntaxTokenType type, String text, Object range) {
        super(type, text, range);
    }
}
