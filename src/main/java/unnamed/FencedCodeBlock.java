/*
 * Keeps a block's raw text and hands it to an inline processor that builds its inline children.
 */
package unnamed;

/** A paragraph-like block of inline text (the streaming renderer's name for a paragraph); content is its raw text. */
public class FencedCodeBlock extends uj3 {
    public String content;

    public FencedCodeBlock() {
    }

    /** Parses text into inline children through the processor (the document's inline parser). */
    public void processInlineText(String text, InlineProcessor processor) {
        // The raw text is stored before processing starts.
        this.content = text;
        processor.process(this, text);
    }
}
