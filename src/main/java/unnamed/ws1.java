/*
 * Raw HTML block that holds its markup in f.
 */
package unnamed;

/**
 * A raw HTML block of the markdown tree as the render-model builder names it (md's HtmlBlockNode
 * extends it): f the HTML.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class ws1 extends Block {
    /**
     * Initialised so f is non-null until a value is set.
     */
    public String f = "";

    public ws1() {
    }
}
