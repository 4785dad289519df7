/*
 * Immutable JSON primitive of content and a string flag: asString gives the raw content, toString
 * quotes it only when the flag is set, and equals and hashCode cover both fields.
 */
package unnamed;

/**
 * A JSON primitive made from a value (kotlinx JsonPrimitive(String)): its content and whether it is
 * a string (printed quoted) or a literal. NULL is JSON null.
 */
public final class t72 extends PrimitiveValue {
    public static final t72 NULL = new t72("null", false);

    public final String content;
    public final boolean string;

    public t72(String content, boolean string) {
        // getClass throws NullPointerException on null, so content is never null.
        content.getClass();
        this.content = content;
        this.string = string;
    }

    @Override
    public String asString() {
        return content;
    }

    @Override
    public boolean isString() {
        return string;
    }

    @Override
    public String toString() {
        return string ? JsonStreams.quoted(content) : content;
    }

    @Override
    public boolean equals(Object other) {
        // The flag counts: the string "1" and the literal 1 are not equal.
        return other instanceof t72 && ((t72) other).string == string && ((t72) other).content.equals(content);
    }

    @Override
    public int hashCode() {
        return content.hashCode() * 31 + Boolean.hashCode(string);
    }
}
