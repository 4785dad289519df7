/*
 * Holds one shared Defaults2 instance, created once when the class initializes.
 */
package unnamed;

public final class Defaults3 {
    public static final Defaults2 DEFAULT = new Defaults2();
}
