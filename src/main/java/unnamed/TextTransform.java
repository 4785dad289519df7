/*
 * Converts joined items to text: kind 20 reads a DiagramBackendRef's text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Item-to-text transforms for joinToString, by kind. 20: a Mermaid token's text. */
public final class TextTransform implements Function1 {
    public final int kind;

    public TextTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (this.kind == 20 && item instanceof DiagramBackendRef) {
            return ((DiagramBackendRef) item).text.toString();
        }
        // Any other kind or item falls back to String.valueOf, so null becomes "null".
        return String.valueOf(item);
    }
}
