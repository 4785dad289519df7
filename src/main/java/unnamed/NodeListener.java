/*
 * Builds an HtmlRenderer for a ChannelTable from the parser's lines, its link references and four
 * option flags. Any other argument yields null.
 */
package unnamed;

/**
 * Kind 0: gives the block parser the inline parser for a document (lookup(document) = a new
 * HtmlRenderer over the document's definitions and the MarkdownParser's options and link
 * references).
 */
public final class NodeListener implements Disposable {
    public final MarkdownParser parser;
    public final int kind;

    public NodeListener(MarkdownParser parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (!(value instanceof ChannelTable)) {
            return null;
        }
        ((ChannelTable) value).sourceLines = parser.lines;
        MarkdownOptions options = parser.options;
        return new HtmlRenderer((ChannelTable) value, parser.linkRefs, options.isSafe(), options.isAllowHtml(),
                options.isEscapeHtml(), options.isSmartQuotes());
    }
}
