/*
 * Node holding a diagram's language and source as plain public fields, both empty strings after
 * the no-argument constructor.
 */
package unnamed;

/**
 * A diagram block (mermaid, plantuml, dot ...) of the markdown tree as the render-model builder
 * names it: e the language, f the source. md's parser keeps diagrams as CodeBlocks (an ec1, which the
 * builder turns into a code fence); a parser that wants diagram fences creates nodes of this class.
 */
public class ow0 extends Block {
    public String e = "";
    public String f = "";

    public ow0(String language, String source) {
        // Arguments are stored as given, so null replaces the empty defaults.
        this.e = language;
        this.f = source;
    }

    public ow0() {
    }
}
