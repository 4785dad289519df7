/*
 * A definition-list term node whose inline children are rebuilt from its text. Call resetInlines
 * first to clear the old children, then processInlineText, which hands the text to the processor
 * to fill this node.
 */
package unnamed;

/** A term of a definition list; its children are inlines. */
public class DefinitionTerm extends wu0 {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    public RichText text;

    public DefinitionTerm() {
    }

    /** Drops the inline children before they are parsed again. */
    public void resetInlines() {
        clearChildren();
    }

    /** Parses text into inline children through the processor (the document's inline parser). */
    public void processInlineText(String text, InlineProcessor processor) {
        processor.process(this, text);
    }
}
