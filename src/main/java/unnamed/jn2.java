/*
 * Link node whose target i starts empty and whose title j stays null until set.
 */
package unnamed;

/**
 * A link as the render-model builder names it (md's LinkNode extends it): i the target, j the
 * title; e() the link text.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class jn2 extends wj0 {
    public String i = "";
    public String j;

    public jn2() {
    }
}
