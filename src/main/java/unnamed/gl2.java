/*
 * Base text leaf whose c() falls back to the markdown model's plain-text rendering of the node;
 * subclasses override it with their own text.
 */
package unnamed;

/**
 * A leaf of the markdown tree that shows one piece of text, as the render-model builder names it
 * (md's MathNode and NamedBase extend it, and so every text, code and math leaf is one): c() is its
 * text, which the builder hashes. Subclasses with a text field return it.
 */
public class gl2 extends Block {
    public gl2() {
    }

    public String c() {
        return MarkdownModel.plainText(this);
    }
}
