/*
 * Drives a stream parser one chunk at a time and remembers what it needs to continue. Each step
 * gives the parser the previous scope, the new text, the character offset where that text starts
 * and a step number that increases by one each time. A successful step replaces the stored scope
 * and rebuilds the DiagramOutput from it. The caller appends zero or more times and then calls
 * finish once; reset clears everything but keeps the diagram type.
 */
package unnamed;

/**
 * A diagram being streamed in (a code block still arriving in a reply): append each new piece of
 * its text, finish when the block is complete. Every call answers the whole diagram as far as it
 * is known ({@link DiagramOutput}); earlier steps are kept for incremental layout.
 */
public final class DiagramSession {
    public final String language;
    public final StreamParser parser;
    /**
     * The scope from the last successful parse, which the parser needs to continue. It starts
     * empty for the given type.
     */
    private ScopeInput last;
    private long seq;
    /**
     * Total characters handed over so far, i.e. where the next chunk starts in the full text.
     */
    private int offset;
    private DiagramOutput output;

    public DiagramSession(String language, StreamParser parser, DiagramType type) {
        this.language = language;
        this.parser = parser;
        this.last = ScopeInput.empty(type);
    }

    /** Adds text and answers the diagram so far. */
    public DiagramOutput append(String text) {
        return step(text, false);
    }

    /** Adds the last text (may be empty) and answers the complete diagram. */
    public DiagramOutput finish(String text) {
        // A null last piece is treated as empty, so finishing with no text still runs the final
        // step.
        return step(text != null ? text : "", true);
    }

    public DiagramOutput finish() {
        return finish("");
    }

    /** The last answer, or null before the first. */
    public DiagramOutput output() {
        return output;
    }

    /** Starts over with no text. */
    public void reset() {
        parser.reset();
        // The type is taken from the current scope, so a reset session keeps parsing as the same
        // kind.
        last = ScopeInput.empty(last.type);
        seq = 0;
        offset = 0;
        output = null;
    }

    private DiagramOutput step(String text, boolean isFinal) {
        // Incremented before parsing, so the first chunk gets step 1 and the first step after a
        // reset also gets 1.
        seq++;
        ScopeLayout result = parser.parseChunk(last, text, offset, seq, isFinal);
        // The offset moves forward even when the parse yields nothing, so later chunks keep their
        // true positions. For example, chunks "ab" then "cd" start at 0 and 2.
        offset += text.length();
        // A null result or scope leaves the previous state in place, so the last good output (null
        // before any) comes back again.
        if (result != null && result.scope != null) {
            last = result.scope;
            output = DiagramOutput.of(language, result);
        }
        return output;
    }
}
