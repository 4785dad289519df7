/*
 * An immutable value of three font specs.
 */
package unnamed;

/** The fonts of a diagram theme: body text, titles, code. */
public final class Typography {
    public final FontSpec body;
    public final FontSpec title;
    public final FontSpec code;

    public Typography(FontSpec body, FontSpec title, FontSpec code) {
        this.body = body;
        this.title = title;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        // All three specs must be equal.
        return other instanceof Typography && ((Typography) other).body.equals(this.body) && ((Typography) other).title.equals(this.title)
                && ((Typography) other).code.equals(this.code);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return java.util.Objects.hash(this.body, this.title, this.code);
    }

    @Override
    public String toString() {
        return "Typography(body=" + this.body + ", title=" + this.title + ", code=" + this.code + ")";
    }
}
