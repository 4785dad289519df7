package unnamed;

/**
 * A pass over a parsed markdown document, run after every full parse (MarkdownParser.tree).
 * Passes run by ascending priority.
 */
public interface Processor {
    int priority();

    void process(ChannelTable document);
}
