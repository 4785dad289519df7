package unnamed;

import java.util.List;

/**
 * The state of an incremental Markdown parse (what a stream parser keeps between chunks): the
 * pending text buffer, the document so far, the source lines, counters (size, lineCount,
 * textLength), the open-container depth and the strict flag. ViewActionTask's last action
 * resets it to an empty document.
 */
public class KindCollector {
    public final StringBuilder buffer = new StringBuilder();
    public ChannelTable document = new ChannelTable();
    public List lines = TextLines.of("");
    public int size;
    public int lineCount;
    public int textLength;
    public int depth;
    public boolean strict = true;

    public KindCollector() {
    }
}
