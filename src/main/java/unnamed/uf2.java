/*
 * Lets the two LayoutDirection constants be read under this interface's name.
 */
package unnamed;

/** Short name for {@link LayoutDirection}; the two values are the enum's. */
public interface uf2 {
    uf2 Ltr = LayoutDirection.Ltr;
    uf2 Rtl = LayoutDirection.Rtl;

    int ordinal();

    String name();
}
