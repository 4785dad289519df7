/*
 * Lets a field state be read through value() as well as getValue(), both giving the same value.
 */
package unnamed;

/** The state of a text field under another name; see {@link FieldState}. {@code value()} is its value. */
public interface TextInputState extends FieldState {
    default FieldValue value() {
        return getValue();
    }
}
