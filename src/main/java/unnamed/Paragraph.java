/*
 * Stores a paragraph's raw text and hands it to an InlineProcessor, which builds the inline
 * children; resetInlines clears them before a reparse.
 */
package unnamed;

/** A paragraph: inline children parsed from its text. remainingText is the text left after reference definitions and abbreviations are taken out. */
public class Paragraph extends ParagraphBlock {
    public String remainingText;

    public Paragraph() {
    }

    @Override
    public void processInlineText(String text, InlineProcessor processor) {
        // Both text fields are set before the processor is called, so it can read this paragraph's
        // current text from either.
        this.text = text;
        this.content = text;
        processor.process(this, text);
    }

    /** Drops the inline children before they are parsed again. */
    public void resetInlines() {
        clearChildren();
    }
}
