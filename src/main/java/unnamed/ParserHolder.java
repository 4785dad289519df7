/*
 * Wraps the parser object in a State created once at construction. The parser is stored as Object,
 * so users cast it back to the type they expect.
 */
package unnamed;

/** Holds a parse's state; state.parser is the incremental parser's collector (a {@link MarkdownParser}). */
public class ParserHolder {
    public final State state;

    public ParserHolder(Object parser) {
        this.state = new State(parser);
    }

    /** The parse state: its parser. */
    public static final class State {
        public final Object parser;

        public State(Object parser) {
            this.parser = parser;
        }
    }
}
