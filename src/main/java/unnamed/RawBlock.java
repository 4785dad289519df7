/*
 * Mutable node for an indented code block that starts with empty text and an empty, unmodifiable
 * token list.
 */
package unnamed;

/** An indented code block (lines indented by four spaces); text is the code, ending in a newline. */
public class RawBlock extends yx1 {
    public String text = "";
    public java.util.List tokens = java.util.Collections.emptyList();

    public RawBlock() {
    }
}
