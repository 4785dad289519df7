package unnamed;

/**
 * Takes a markdown document as it streams in (MarkdownStreamJob.kt mode 0, through parseStream):
 * beginStream when a document starts, append with each new parse of it (a ChannelTable), endStream
 * once it is final. The first-commit ResumableCall is an unrelated continuation frame, so
 * MarkdownStreamJob.kt names this type instead. (kt1)
 */
public interface StreamingDocumentSink {
    void beginStream();

    void append(Object document);

    void endStream();
}
