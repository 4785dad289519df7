/*
 * Exposes a boxed dp measurement as a plain float.
 */
package unnamed;

/** A boxed dp value under this name (u01 is one): value() in dp. */
public interface DpValue {
    float value();
}
