/*
 * An empty subclass of DocumentBlock with only a no-argument constructor.
 */
package unnamed;

/** The markdown document with its definition tables (ChannelTable is the document). */
public class TableBase extends DocumentBlock {

    public TableBase() {
    }
}
