/*
 * Gives a readable state a float view. value() casts getValue's result to Number, so a non-number
 * value throws ClassCastException.
 */
package unnamed;

/** A readable state under another name (the objects are snapshot or derived states). */
public interface StateValue {
    Object getValue();

    /** The value as a float (for states holding numbers). */
    default float value() {
        return ((Number) getValue()).floatValue();
    }
}
