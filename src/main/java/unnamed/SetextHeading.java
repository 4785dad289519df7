/*
 * Holds a setext heading's text and level, with the level defaulting to 1, and rebuilds its inline
 * children. resetInlines clears the children, then processInlineText hands the text to the
 * processor.
 */
package unnamed;

/** A heading written as text over an underline of = or -; content is the text without the underline. */
public class SetextHeading extends ro4 {
    public String content;
    public int level = 1;

    public SetextHeading() {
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
