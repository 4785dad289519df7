/*
 * Lets callers type a direction as LayoutDir while the values remain enum constants.
 */
package unnamed;

/** A name for {@link LayoutDirection}; the two values are the enum's. */
public interface LayoutDir {
    LayoutDir Ltr = LayoutDirection.Ltr;
    LayoutDir Rtl = LayoutDirection.Rtl;

    int ordinal();
}
