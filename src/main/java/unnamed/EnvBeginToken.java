/*
 * Lexer token for an environment begin: an IndentToken that also carries the environment name. at
 * copies it to a new span, and equality adds the name.
 */
package unnamed;

/** Math lexer token: \\begin{name}. */
public class EnvBeginToken extends IndentToken {
    public final String name;

    public EnvBeginToken(String name, String text, SourceRange2 span) {
        super(text, span);
        this.name = name;
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new EnvBeginToken(name, text, span);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && java.util.Objects.equals(name, ((EnvBeginToken) other).name);
    }

    @Override
    public int hashCode() {
        // The name is mixed into the parent hash with factor 31, so tokens differing only in name
        // usually hash apart.
        return super.hashCode() * 31 + (name == null ? 0 : name.hashCode());
    }
}
