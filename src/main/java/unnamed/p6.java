/*
 * Callout node whose type defaults to NOTE and whose title defaults to empty; its children come
 * from the row block it extends.
 */
package unnamed;

/**
 * An admonition (callout) as the render-model builder names it (md's Admonition extends it): i the
 * type (NOTE, TIP ...), j the title; e() its child blocks.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class p6 extends RowBlock {
    public String i = "NOTE";
    public String j = "";

    public p6() {
    }
}
