/*
 * Maps each joined element to a string: a Token or ValueNode yields its text field, with a null
 * text becoming "null" through String.valueOf, and anything else is turned into its string form.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** joinToString transforms of the Mermaid class parser (every kind): a token's text. */
public final class TokenJoinLambda implements Function1 {
    public final int kind;

    public TokenJoinLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object token) {
        if (token instanceof Token) {
            return String.valueOf(((Token) token).text);
        }
        if (token instanceof ValueNode) {
            return String.valueOf(((ValueNode) token).text);
        }
        return String.valueOf(token);
    }
}
