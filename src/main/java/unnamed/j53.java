/*
 * Adds C, which chains another modifier after this one through then.
 */
package unnamed;

/** Short name for a modifier ({@link UiModifier}); {@code C} is {@code then}. */
public interface j53 extends UiModifier {
    default Modifier C(UiModifier other) {
        return then(other);
    }
}
