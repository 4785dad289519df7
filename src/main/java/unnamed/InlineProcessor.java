/*
 * Binds an inline parser to a block kind. process forwards the text and target to the context;
 * kind is not read there.
 */
package unnamed;

/**
 * Hands a block's text to the inline parser. kind tells the block kind: 0 paragraph, 1 ATX
 * heading, 2 setext heading, 3 table cell, 4 definition term.
 */
public final class InlineProcessor {
    public final InlineContext context;
    public final int kind;

    public InlineProcessor(InlineContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void process(ParentNode target, String text) {
        // A null text is passed on as "", so the parser never receives null from here.
        context.render(text == null ? "" : text, target);
    }
}
