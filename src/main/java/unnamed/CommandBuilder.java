/*
 * Lets the parser turn a command name it has just read into a node, taking any arguments from
 * tokens.
 */
package unnamed;

/** Builds the math node of a command whose name was just read; the tokens stand after the command. */
public interface CommandBuilder extends EntryValue {
    Node build(MathListParser parser, TokenStream tokens, String name);
}
