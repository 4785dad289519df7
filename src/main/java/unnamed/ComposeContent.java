/*
 * A markdown-parsing interface whose ready-made instance delegates to ParsedMarkdown.of.
 */
package unnamed;

/** Parses a chat reply's markdown for the chat screen (ChatViewModel.chatScope). {@link #DEFAULT}: ParsedMarkdown.of. */
public interface ComposeContent {
    ComposeContent DEFAULT = ParsedMarkdown::of;

    ParsedMarkdown parse(String markdown);
}
