/*
 * Mutable heading node whose level defaults to 1. Its inline children are rebuilt by clearing them
 * with resetInlines and then calling processInlineText, which hands this node and the text to the
 * processor.
 */
package unnamed;

/** A heading written with leading #s; content is its text, the children its inlines. */
public class ATXHeading extends lr1 {
    public String content;
    public int level = 1;

    public ATXHeading() {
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
