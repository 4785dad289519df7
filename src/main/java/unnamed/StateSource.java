/*
 * Joins ValueHolder and LabelHolder and redeclares getValue, so a state type implements a single
 * read method.
 */
package unnamed;

/** A readable state (a snapshot state, a derived state): getValue() is observed. */
public interface StateSource extends ValueHolder, LabelHolder {
    @Override
    Object getValue();
}
