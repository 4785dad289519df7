/*
 * Immutable JSON literal that holds its content as text plus a string flag, with equality over
 * both.
 */
package unnamed;

/**
 * A JSON literal (kotlinx.serialization.json JsonLiteral): a = whether it is a string, b = its
 * content. Two literals are equal when both agree.
 */
public final class j72 extends PrimitiveValue {
    public final boolean a;
    public final String b;

    public j72(Object body, boolean isString) {
        // getClass() throws NullPointerException on a null body, so a literal never holds null
        // content.
        body.getClass();
        this.a = isString;
        // Any object is kept as its toString, so the number 5 and the text "5" share content and
        // differ only by a.
        this.b = body.toString();
    }

    @Override
    public String asString() {
        return this.b;
    }

    @Override
    public boolean isString() {
        return this.a;
    }

    @Override
    public String toString() {
        // String literals print quoted through JsonStreams.quoted; others print raw, so true stays
        // true.
        return this.a ? JsonStreams.quoted(this.b) : this.b;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof j72)) {
            return false;
        }
        j72 literal = (j72) other;
        return this.a == literal.a && this.b.equals(literal.b);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.a) * 31 + this.b.hashCode();
    }
}
