/*
 * Two interchangeable entry points: parseChunk wraps parse's result with ScopeLayout.of, and parse
 * casts the previous session to ScopeInput for parseChunk, so an implementation overrides at least
 * one of them.
 */
package unnamed;

/**
 * A streaming diagram front end: text arrives in chunks; each call parses the complete part and
 * answers the new session step. parseChunk (Mermaid) and parse (DOT) name the same operation;
 * each reaches the other.
 */
public interface StreamParser extends Resettable {

    default ScopeLayout parseChunk(ScopeInput previous, String chunk, int offset, long seq, boolean isFinal) {
        return ScopeLayout.of(parse(previous, chunk, offset, seq, isFinal));
    }

    default Object parse(ParseSession previous, String chunk, int offset, long seq, boolean isFinal) {
        return parseChunk((ScopeInput) previous, chunk, offset, seq, isFinal);
    }
}
