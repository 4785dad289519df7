/*
 * One command handler serves four style tables. table selects how the command's arguments are
 * read, and value is the table entry, cast to that table's own type. Accents and arrows read the
 * arguments that follow the command. Math styles and font sizes wrap everything that parses after
 * them.
 */
package unnamed;

/**
 * A command from one of the style tables: table 0 accents (\hat{x}), 1 extensible arrows
 * (\xrightarrow[under]{over}), 2 math styles (\displaystyle ...), 3 font sizes (\large ...); the
 * last two apply to the rest of the group.
 */
public final class StyleCommand implements CommandHandler {
    public final Object value;
    public final int table;

    public StyleCommand(Object value, int table) {
        this.value = value;
        this.table = table;
    }

    @Override
    public Node parseCommand(TreeBuilder parser, TokenStream tokens, String command) {
        // Any table other than 0, 1 or 2 is handled as a font size.
        switch (table) {
            case 0: {
                Node base = parser.readArgument();
                // A missing argument becomes an empty text node, so the accent always has a base.
                return new AccentNode((AccentType) value, base == null ? new TextNode(null, "") : base, null);
            }
            case 1: {
                Node under = null;
                tokens.skipSpaces();
                // The optional [under] part is read item by item up to the closing bracket. If the
                // bracket is never closed, this reads to the end of the tokens.
                if (tokens.peek(0) instanceof OpenBracketToken) {
                    tokens.advance();
                    java.util.ArrayList nodes = new java.util.ArrayList();
                    while (!tokens.atEnd() && !(tokens.peek(0) instanceof CloseBracketToken)) {
                        Node n = parser.readItem();
                        if (n != null) {
                            nodes.add(n);
                        }
                    }
                    // The closing bracket is skipped only when one was found.
                    if (!tokens.atEnd()) {
                        tokens.advance();
                    }
                    under = new GroupNode(nodes, null);
                }
                Node over = parser.readArgument();
                // under stays null when no bracket follows the command.
                return new ArrowNode((ArrowType) value, under, over, null);
            }
            case 2:
                return new MathStyleNode((MathStyle) value, new ParserHelper(parser.parser).parseRest(), null);
            default:
                return new FontSizeNode((FontSize) value, new ParserHelper(parser.parser).parseRest(), null);
        }
    }
}
