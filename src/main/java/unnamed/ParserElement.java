package unnamed;

/** An element of a grammar: parse() gives what it parsed. */
public interface ParserElement {
    Object parse();
}
