/*
 * A composable body that draws one string by calling UiText.text with the stored modifier and
 * style; scope and changed are ignored, and kind is stored but never read here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The content of a code label's box (ComposeUtilKt.TextLabel): the text on one unwrapped line in its style. */
public final class CodeTextLambda implements Function3<Object, Object, Object, Object> {
    public final String text;
    public final UiModifier modifier;
    public final TextStyleSpec style;
    public final int kind;

    public CodeTextLambda(String text, UiModifier modifier, TextStyleSpec style, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only text, modifier, style and composer vary between calls; the other arguments are
        // fixed literals, and the Unit return satisfies Function3's Object result.
        UiText.text(text, modifier, style, 1, false, Integer.MAX_VALUE, 1, null, composer);
        return Unit.INSTANCE;
    }
}
