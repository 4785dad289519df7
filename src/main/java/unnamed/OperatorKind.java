/*
 * Each constant carries the text that OperatorNode prints for it.
 */
package unnamed;

/** Operators with a fixed text: MOD (\\mod). */
public enum OperatorKind {
    MOD("mod");

    public final String text;

    OperatorKind(String text) {
        this.text = text;
    }
}
