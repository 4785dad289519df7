/*
 * Passes every argument to TextKit.TextLabel unchanged except style, which is cast to
 * TextStyleSpec; a non-null style of any other type throws ClassCastException.
 */
package unnamed;

/** A dropdown menu item's label: Material's Text (text, modifier, color, fontSize, ..., style) = {@link TextKit#TextLabel}. */
public final class MenuItems {
    private MenuItems() {
    }

    public static void dropdownItem(Object text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, Object composer, int changed, int changed1, int mask) {
        TextKit.TextLabel(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, (TextStyleSpec) style, composer, changed, changed1, mask);
    }
}
