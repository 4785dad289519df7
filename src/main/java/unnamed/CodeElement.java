/*
 * Inline code whose label text is the code itself. Equality and hashing go by the code string, so
 * code must not be null.
 */
package unnamed;

/** Inline code in an inline paragraph: the code text. */
public class CodeElement implements InlineElement {
    public final String code;

    public CodeElement(String code) {
        this.code = code;
    }

    @Override
    public String labelText() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CodeElement && code.equals(((CodeElement) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return "CodeElement(code=" + code + ")";
    }
}
