/*
 * A static helper for LaTeX command handlers.
 */
package unnamed;

/** Argument reading of the LaTeX command handlers. */
public final class ParseHelpers {
    private ParseHelpers() {
    }

    /** The command's first argument ({...} or one token), or null when it is missing. */
    public static Node readArgument(TreeBuilder parser, TokenStream tokens, String command) {
        // The token stream and command name are not used; the tree builder reads the argument from
        // its own position.
        return parser.readArgument();
    }
}
