/*
 * Turns a direction command's single argument into a DirectionNode with the direction its kind
 * selects.
 */
package unnamed;

/** Direction commands: 0 \LRE{...} left to right, 1 \textarabic{...} and 2 \texthebrew{...} right to left. */
public final class DirectionCommand implements CommandHandler {
    public final int kind;

    public DirectionCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public Node parseCommand(TreeBuilder parser, TokenStream tokens, String command) {
        Node argument = parser.readArgument();
        if (argument == null) {
            return new TextNode(null, "");
        }
        // Only kind 0 gives LTR; kinds 1, 2 and any other value give RTL. The node gets no source
        // range here.
        return new DirectionNode(MathCommands.contentOf(argument), kind == 0 ? TextDirection.LTR : TextDirection.RTL, null);
    }
}
