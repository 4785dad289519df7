/*
 * Holds a single shared IntValue built with zero as DEFAULT_VALUE.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final IntValue DEFAULT_VALUE = new IntValue(0);
}
