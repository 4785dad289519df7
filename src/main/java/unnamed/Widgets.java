/*
 * Static Compose helpers: an empty box-content lambda, a padding modifier built from window
 * insets, and a button entry point. The button entry turns a default mask into nulls or defaults
 * before calling AppWidgets.appButton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Widgets under this name: insets padding, the empty box content and the app's rounded button. */
public final class Widgets {
    /** A Box content that emits nothing ((boxScope, composer, changed)). */
    public static final Function3<Object, Object, Object, Object> EMPTY_CONTENT = (scope, composer, changed) -> Unit.INSTANCE;

    private Widgets() {
    }

    /** Compose's windowInsetsPadding(insets): pads by the insets' current sides. */
    public static Modifier insetsPadding(UiModifier m, InsetsValue insets) {
        // A null modifier starts from the empty ModifierCompanion chain; the insets element is
        // appended after whatever m already holds.
        return (Modifier) (m != null ? m : ModifierCompanion.INSTANCE).then(new ElementHolder(insets));
    }

    /**
     * The app's button ({@link AppWidgets#appButton}): (text, onClick, modifier, variant, style, size,
     * shape, enabled, icon); mask bit k: parameter k absent (variant: default, enabled: true, icon: none).
     */
    public static void roundedButton(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size,
            Object shape, boolean enabled, Object icon, Object composer, int changed, int mask) {
        // Parameter k sits at mask bit 1 << k. Text (bit 0) and onClick (bit 1) are never
        // defaulted. A set bit makes its argument null, except enabled, which becomes true.
        // Example: mask 0x84 (4 + 128) drops the modifier and forces enabled true. The eighth
        // argument is always false.
        AppWidgets.appButton(text, onClick, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 ? null : variant,
                (mask & 16) != 0 ? null : style, (mask & 32) != 0 ? null : size, (mask & 64) != 0 ? null : shape,
                (mask & 128) != 0 || enabled, false, (mask & 256) != 0 ? null : icon, composer);
    }
}
