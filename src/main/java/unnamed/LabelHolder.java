/*
 * Declares only getValue; implementors decide how the value is read.
 */
package unnamed;

/** A readable state under this name (Compose's State); {@link StateSource} extends it. */
public interface LabelHolder {
    Object getValue();
}
