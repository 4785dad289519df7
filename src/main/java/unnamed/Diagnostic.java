/*
 * A value object for a diagram message: two Diagnostics with the same severity, text and code are
 * equal and hash alike, so they collapse in sets.
 */
package unnamed;

import java.util.Objects;

/** A message from a diagram parser, layout or renderer: severity, text and a code such as "MERMAID-W012". */
public class Diagnostic {
    public final Severity severity;
    public final String message;
    public final String code;

    public Diagnostic(Severity severity, String message, String code) {
        this.severity = severity;
        this.message = message;
        this.code = code;
    }

    public static Diagnostic error(String message, String code) {
        return new Diagnostic(Severity.ERROR, message, code);
    }

    public static Diagnostic warning(String message, String code) {
        return new Diagnostic(Severity.WARNING, message, code);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Diagnostic)) {
            return false;
        }
        Diagnostic o = (Diagnostic) other;
        // Severity is compared by identity, so it works as an enum-style constant; message and
        // code may be null.
        return this.severity == o.severity && Objects.equals(this.message, o.message) && Objects.equals(this.code, o.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.severity, this.message, this.code);
    }

    @Override
    public String toString() {
        return "Diagnostic(" + this.severity + ", " + this.message + ", code=" + this.code + ")";
    }
}
