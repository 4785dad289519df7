/*
 * Holds a zero NONE constant, assigned in a static initializer.
 */
package unnamed;

public abstract class FloatConstants {
    public static final int NONE;

    static {
        NONE = 0;
        Float.floatToRawIntBits(3.0f);
        Float.floatToRawIntBits(3.0f);
    }
}
