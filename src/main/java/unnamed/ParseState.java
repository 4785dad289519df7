package unnamed;

/**
 * State handed to a text-segment filter while text is scanned (emoji processing): {@link #flags}
 * holds the match flags (bit 4 = the segment is excluded; a filter keeps the low two bits).
 * Diagram parsers (ArchimateDiagram) use this name for their parse state: add that role here
 * (fields, static patterns) beside this one.
 */
public class ParseState {
    public int flags;

    public ParseState() {
    }
}
