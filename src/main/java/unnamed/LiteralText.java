/*
 * Wraps one non-null string, and equality, hash and the Literal(text=...) string form depend on
 * that string alone.
 */
package unnamed;

public final class LiteralText implements FormatElement {
    public final String text;

    public LiteralText(String str) {
        // getClass makes a null string throw NullPointerException here, so hashCode can call
        // text.hashCode without a check.
        str.getClass();
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiteralText)) {
            return false;
        }
        LiteralText literalText = (LiteralText) obj;
        if (!CoroutineUtils.areEqual(this.text, literalText.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return FormatTemplates.concat("Literal(text=", this.text, ")");
    }
}
