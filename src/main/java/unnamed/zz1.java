/*
 * Inline-code node storing its code in e, which starts empty; getText and c both return that same
 * string.
 */
package unnamed;

/**
 * Inline code as the render-model builder names it (md's TextContent extends it): e the code.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class zz1 extends NamedBase {
    public String e = "";

    public zz1() {
    }

    @Override
    public String getText() {
        return e;
    }

    @Override
    public String c() {
        return e;
    }
}
