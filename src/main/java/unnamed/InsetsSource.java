/*
 * Per-side inset contract in whole pixels for a density. Only the horizontal sides also depend on
 * the layout direction.
 */
package unnamed;

/**
 * Window insets as Compose's WindowInsets: each side's inset in pixels for a density (left and
 * right also for a layout direction). {@link InsetsPaddingValues} turns them into padding.
 */
public interface InsetsSource extends InsetsValue {
    int getLeft(Density density, LayoutDirection layoutDirection);

    int getTop(Density density);

    int getRight(Density density, LayoutDirection layoutDirection);

    int getBottom(Density density);
}
