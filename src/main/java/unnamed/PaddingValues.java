/*
 * Declares four-sided padding where left and right depend on the layout direction and top and
 * bottom do not.
 */
package unnamed;

/** Padding on four sides in dp (Compose's PaddingValues). Implemented by {@link PaddingValuesImpl} and {@link InsetsPaddingValues}. */
public interface PaddingValues {
    float calculateLeftPadding(LayoutDirection layoutDirection);

    float calculateTopPadding();

    float calculateRightPadding(LayoutDirection layoutDirection);

    float calculateBottomPadding();
}
