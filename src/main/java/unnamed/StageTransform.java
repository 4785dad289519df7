/*
 * Single-method contract for a pipeline stage that maps one value to another.
 */
package unnamed;

/** A pipeline stage that transforms a value. */
public interface StageTransform {
    Object transform(Object value);
}
