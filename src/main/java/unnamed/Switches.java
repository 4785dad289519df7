/*
 * Adapts Material's Switch signature onto UiMaterial.toggle, filling in defaults for the
 * parameters that mask flags as absent.
 */
package unnamed;

/** Material's Switch(checked, onCheckedChange, modifier, enabled, colors) (ClawScreenLambda 23); mask bit k = parameter k absent. */
public final class Switches {
    private Switches() {
    }

    public static void Switch(boolean checked, Object onCheckedChange, UiModifier modifier, boolean enabled, Object colors,
            Object composer, int changed, int mask) {
        UiModifier mod = (mask & 4) != 0 ? null : modifier;
        boolean on = (mask & 8) != 0 || enabled;
        // Example: mask 16, or null colors, gives ColorOps.Unspecified; the unchecked colour is
        // always Unspecified.
        long checkedColor = (mask & 16) != 0 || colors == null ? ColorOps.Unspecified : ColorOps.unbox(colors);
        UiMaterial.toggle(true, checked, onCheckedChange, mod, on, checkedColor, ColorOps.Unspecified, composer);
    }
}
