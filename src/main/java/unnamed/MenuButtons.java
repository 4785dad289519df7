/*
 * Passes every argument unchanged to IconViews.icon, so the menu button's icon is drawn exactly as
 * that call draws it.
 */
package unnamed;

/** The menu button's icon (ClawScreenLambda 2, the drawer-menu button's content): Material's Icon(painter, description, modifier, tint) = {@link IconViews#icon}. */
public final class MenuButtons {
    private MenuButtons() {
    }

    public static void menuIconButton(Object painter, String contentDescription, UiModifier modifier, long tint, Object composer,
            int changed, int mask) {
        IconViews.icon(painter, contentDescription, modifier, tint, composer, changed, mask);
    }
}
