/*
 * A function-like contract whose get returns a value for an id.
 */
package unnamed;

public interface KeyedGetter extends l82, lm1 {
    Object get(Object id);
}
