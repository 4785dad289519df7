/*
 * Render-model code block whose only field, e, holds the code and starts as an empty string.
 */
package unnamed;

/**
 * An indented code block of the markdown tree as the render-model builder names it (md's
 * RawBlock extends it): e the code.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class yx1 extends Block {
    public String e = "";

    public yx1() {
    }
}
