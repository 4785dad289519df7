/*
 * An immutable pair of a source range and a message; toString prints them as ParseError(range,
 * message).
 */
package unnamed;

/** A problem found while parsing math: where, and what. */
public final class ParseError {
    public final SourceRange2 range;
    public final String message;

    public ParseError(SourceRange2 range, String message) {
        this.range = range;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ParseError(" + range + ", " + message + ")";
    }
}
