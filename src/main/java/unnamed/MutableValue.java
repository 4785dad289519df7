/*
 * A StateSource whose value can also be replaced through setValue.
 */
package unnamed;

public interface MutableValue extends StateSource {
    public void setValue(Object value);
}
