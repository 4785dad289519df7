/*
 * Mixes an abstract lifecycle contract, which subclasses implement, with static helpers. The
 * helpers show a bottom sheet, finish a set builder and parse a CSS colour, and they share no
 * state with the abstract part.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion); also the Lifecycle type (abstract; LifecycleRegistry extends it). Screens: b = the app's bottom sheet with a modifier first. */
public abstract class m12 {
    protected m12() {
    }

    // Lifecycle role (UtilityHelpers.attachSavedStateHandle; LifecycleRegistry is one): x() the
    // current state, j(observer) adds an observer (a LifecycleEventObserver). (uh3)
    public abstract zl2 x();

    public abstract void j(Object observer);

    public abstract void removeObserver(LifecycleEventObserver observer);

    /**
     * b(visible, modifier, onDismiss, fullHeight, dismissOnOutside, content): see
     * {@link AppWidgets#bottomSheet}; a full-height sheet fills the page. Mask bit k: parameter k absent.
     */
    public static void b(boolean visible, UiModifier modifier, Object onDismiss, boolean fullHeight, boolean dismissOnOutside,
            Object content, Object composer, int changed, int mask) {
        // Bit 2 of mask discards the modifier and leaves null.
        UiModifier m = (mask & 2) != 0 ? null : modifier;
        // Bit 8 skips the full-height step even when fullHeight is true. Otherwise the modifier,
        // or ModifierCompanion.INSTANCE when it is null, gets fillMaxHeight with fraction 1. For
        // example, mask 10 (2 and 8) gives a null modifier with no fill.
        if ((mask & 8) == 0 && fullHeight) {
            m = UiModifiers.fillMaxHeight(m != null ? m : ModifierCompanion.INSTANCE, 1f);
        }
        // AppWidgets.bottomSheet is always called with fixed values 0L and 16f in its fourth and
        // fifth positions.
        AppWidgets.bottomSheet(visible, onDismiss, m, 0L, 16f, content, composer);
    }

    /** Ends a set builder: the set is read-only from now on (Kotlin's buildSet result). (grab2) */
    public static no4 m(no4 builder) {
        return builder.build();
    }

    /**
     * A CSS colour value ("red", "#f80", "#ff8800", "rgb(255, 136, 0)", ...; see ColorNames) as a
     * boxed colour, or null when the text is no colour. (uh1)
     */
    public static oc0 F(String value) {
        Integer argb = ColorNames.parse(value);
        // ColorNames.parse gives a packed ARGB int or null. Only a non-null result is converted by
        // ColorOps.fromArgb and boxed in oc0.
        return argb == null ? null : new oc0(ColorOps.fromArgb(argb.intValue()));
    }
}
