/*
 * Lexer token for an environment end: a DedentToken that also carries the environment name. at
 * rebuilds it on a new span, and equals and hashCode add the name to the parent's.
 */
package unnamed;

/** Math lexer token: \\end{name}. */
public class EnvEndToken extends DedentToken {
    public final String name;

    public EnvEndToken(String name, String text, SourceRange2 span) {
        super(text, span);
        this.name = name;
    }

    @Override
    public MathToken at(SourceRange2 span) {
        return new EnvEndToken(name, text, span);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && java.util.Objects.equals(name, ((EnvEndToken) other).name);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (name == null ? 0 : name.hashCode());
    }
}
