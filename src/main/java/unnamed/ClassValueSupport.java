/*
 * Checks once, at class initialization, whether java.lang.ClassValue can be loaded; any Throwable
 * counts as unavailable.
 */
package unnamed;

public abstract class ClassValueSupport {
    public static final boolean HAS_CLASS_VALUE;

    static {
        boolean available;
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable e) {
            available = false;
        }
        HAS_CLASS_VALUE = available;
    }
}
