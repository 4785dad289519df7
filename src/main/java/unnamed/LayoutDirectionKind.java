/*
 * Exposes only ordinal(), which the enum's own ordinal satisfies: Ltr is 0 and Rtl is 1.
 */
package unnamed;

/** A layout direction under this name; the values are {@link LayoutDirection}s (Ltr 0, Rtl 1). */
public interface LayoutDirectionKind {
    int ordinal();
}
