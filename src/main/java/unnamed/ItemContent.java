/*
 * Draws a choice row's trailing toggle, checked only when the row's option matches the current
 * choice.
 */
package unnamed;

import kotlin.Unit;

/**
 * The mark at the end of a choice list's row (composer, changed): a checked box when the row's
 * option is the current choice, an unchecked one otherwise (clicks go to the row). kind is the
 * pool index the first commit gives this content (25).
 */
public final class ItemContent implements ComposableFunction {
    public final ListStyle current;
    public final ListStyle option;
    public final Object onSelect;
    public final int kind;

    public ItemContent(ListStyle current, ListStyle option, Object onSelect, int kind) {
        this.current = current;
        this.option = option;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        ColorPalette colors = ThemeColors.colors(c);
        // Options are compared by ordinal; a null on either side leaves the toggle unchecked.
        boolean selected = option != null && current != null && option.ordinal() == current.ordinal();
        // The toggle is drawn in the theme's primary colour.
        UiMaterial.toggle(false, selected, null, null, true, colors.primary, ColorOps.Unspecified, c);
        return Unit.INSTANCE;
    }
}
