/*
 * Handles two command families chosen by kind. One is a dots command that looks ahead past
 * whitespace to pick its style; the other is a section-style command whose one argument becomes
 * the title.
 */
package unnamed;

import java.util.Set;

/**
 * Commands with their own rules. Kind 0 (\dots): centered dots before a binary operator or a
 * spaced command (given sets), low dots otherwise. Kind 1 (\section ... \subparagraph): a title
 * of the given heading level.
 */
public final class SpecialCommand implements CommandHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public SpecialCommand(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Node parseCommand(TreeBuilder parser, TokenStream tokens, String command) {
        if (kind == 0) {
            Set binaryChars = (Set) first;
            Set spacedCommands = (Set) second;
            int i = 0;
            // Peeks without consuming, so the whitespace and the token after it stay in the stream
            // for the parser.
            while (tokens.peek(i) instanceof WhitespaceToken) {
                i++;
            }
            Token next = tokens.peek(i);
            boolean centered = false;
            if (next instanceof CommandToken) {
                centered = spacedCommands.contains(((CommandToken) next).name);
            } else if (next instanceof WordToken && next.text.length() == 1) {
                // The set is queried with a boxed Character, so dots before a plus sign that is in
                // the set yields cdots. A null token matches neither test and yields ldots.
                centered = binaryChars.contains(next.text.charAt(0));
            }
            return new SymbolNode(centered ? "cdots" : "ldots", centered ? "\u22ef" : "\u2026", null);
        }
        // Any kind other than 0 takes this path; a missing argument gives an empty title.
        Node title = parser.readArgument();
        return new SectionTitleNode((HeadingLevel) second, (String) first,
                title == null ? java.util.Collections.emptyList() : MathCommands.contentOf(title), null);
    }
}
