/*
 * Immutable pair of a validity flag and a message; when the result is invalid, the message
 * describes what was expected and what was found.
 */
package unnamed;

/** The result of checking a database's schema (Room's ValidationResult): valid, or what was expected and found. */
public final class gb0 {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public gb0(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
