/*
 * Passes maxLength straight to InputKind and adds no state of its own.
 */
package unnamed;

/** A text field's length limit under this name; see {@link InputKind}. */
public final class Percent extends InputKind {
    public Percent(int maxLength) {
        super(maxLength);
    }
}
