/*
 * Builds a FontStyleNode for a font command, either from one argument or from everything the
 * parser has left; tokens and the command name are not read.
 */
package unnamed;

/**
 * A font command: mode 0 takes an argument (\mathbf{x}), mode 1 switches the font for the rest of
 * the group ({\bf x}).
 */
public final class FontCommand implements CommandHandler {
    public final FontVariant variant;
    public final int mode;

    public FontCommand(FontVariant variant, int mode) {
        this.variant = variant;
        this.mode = mode;
    }

    @Override
    public Node parseCommand(TreeBuilder parser, TokenStream tokens, String command) {
        if (mode == 0) {
            Node argument = parser.readArgument();
            // A missing argument becomes an empty text node, so the command still yields a node,
            // with empty content.
            if (argument == null) {
                argument = new TextNode(null, "");
            }
            return new FontStyleNode(variant, MathCommands.contentOf(argument), null);
        }
        // Any mode other than 0 takes this path.
        return new FontStyleNode(variant, new ParserHelper(parser.parser).parseRest(), null);
    }
}
