/*
 * A lexer token for a control sequence that adds the bare name to the base token's text and span;
 * both re-spanning and equality keep that name.
 */
package unnamed;

/** Math lexer token: A control sequence \\name (or \\ followed by one non-letter); name is without the backslash. */
public class CommandToken extends MathToken {
    public final String name;

    public CommandToken(String name, String text, SourceRange2 span) {
        super(text, span);
        this.name = name;
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new CommandToken(name, text, span);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && java.util.Objects.equals(name, ((CommandToken) other).name);
    }

    @Override
    public int hashCode() {
        // A null name contributes 0, consistent with Objects.equals treating two null names as
        // equal.
        return super.hashCode() * 31 + (name == null ? 0 : name.hashCode());
    }
}
