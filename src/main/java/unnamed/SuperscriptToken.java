/*
 * Abstract base for the superscript-sign token; it only passes the text and span up.
 */
package unnamed;

/** Math lexer token: ^ */
public abstract class SuperscriptToken extends MathToken {
    protected SuperscriptToken(String text, SourceRange2 span) {
        super(text, span);
    }
}
