/*
 * Bundles the three arguments of a parse call so a handler can receive them as one object; all
 * fields are final and set only by the constructor.
 */
package unnamed;

/** A command to run through CommandHandler.handle: the parser, its tokens and the command name. */
public final class CommandCall {
    public final TreeBuilder parser;
    public final TokenStream tokens;
    public final String command;

    public CommandCall(TreeBuilder parser, TokenStream tokens, String command) {
        this.parser = parser;
        this.tokens = tokens;
        this.command = command;
    }
}
