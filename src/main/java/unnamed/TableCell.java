/*
 * Cell node of a table row. TableParser sets content, column and header, and processInlineText
 * turns text into inline children through an InlineProcessor.
 */
package unnamed;

/** A table cell: content is its raw text, the children its inlines; column its column spec. */
public class TableCell extends w45 {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    /** The cell's inline text as rich text. */
    public RichText richText;
    /**
     * Starts as "" rather than null, so TableRow.cellTexts yields text even for a cell never given
     * content.
     */
    public String content = "";
    public ColumnSpec column;
    public boolean header;

    public TableCell() {
    }

    public TableCell(ColumnSpec column, boolean header) {
        this.column = column;
        this.header = header;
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
