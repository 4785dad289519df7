/*
 * Adapts LaTeX command handlers to the parser's builder interface: build and handle both end in
 * parseCommand, which by default forwards to parse.
 */
package unnamed;

/**
 * A LaTeX command handler under the names its implementations use: parseCommand and parse are
 * the same operation (each default calls the other; an implementation overrides one), build
 * hands a MathListParser's command to it through a TreeBuilder view. handle(call) runs the handler
 * for a CommandCall and does nothing for anything else (the command dispatcher passes null).
 */
public interface CommandHandler extends CommandBuilder {
    /**
     * parseCommand and parse call each other by default, so an implementation that overrides
     * neither recurses until the stack overflows.
     */
    default Node parseCommand(TreeBuilder parser, TokenStream tokens, String command) {
        return parse(parser, tokens, command);
    }

    default Node parse(TreeBuilder parser, TokenStream tokens, String command) {
        return parseCommand(parser, tokens, command);
    }

    @Override
    default Node build(MathListParser parser, TokenStream tokens, String name) {
        return parseCommand(TreeBuilder.of(parser), tokens, name);
    }

    default Object handle(Object call) {
        // Anything that is not a CommandCall, null included, yields null without running the
        // handler.
        if (call instanceof CommandCall) {
            CommandCall c = (CommandCall) call;
            return parseCommand(c.parser, c.tokens, c.command);
        }
        return null;
    }
}
