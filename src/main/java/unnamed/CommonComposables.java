/*
 * Provides thin composable and modifier wrappers that turn compiled-call arguments, chiefly
 * default masks, into direct calls on UiMaterial, ClickModifiers, UiModifiers and jc0. Each mask
 * bit that marks a parameter as defaulted replaces the passed value with the default before
 * delegating. systemBarsPadding is the one wrapper that builds its own modifier.
 */
package unnamed;

/** Small composables the screens share. */
public final class CommonComposables {
    private CommonComposables() {
    }

    /**
     * A header's icon button (Material's IconButton): a 48 dp clickable box showing {@code icon}
     * (composable content, e.g. a {@link ResourceIcon}) that calls {@code onClick}. The compiled
     * calls pass Kotlin's zero values for the parameters they leave at their defaults (null
     * modifier, colours and interaction source, false): the defaults are used, so the button is
     * enabled and takes the content colour. changed: the compiled call's flags.
     */
    public static void headerIcon(int changed, Object icon, Object onClick, Object composer, UiModifier modifier, Object colors,
            Object interactionSource, boolean defaulted) {
        // Enabled is always true and the colour always unspecified here, whatever defaulted holds.
        UiMaterial.iconButton(onClick, modifier, true, ColorOps.Unspecified, icon, composer);
    }

    /** The thin vertical divider between the dialog's two buttons: square ends (s11). */
    public static final ShapeBase DIVIDER_SHAPE = Shapes.RECTANGLE;

    /** Compose's clickable(enabled, onClickLabel, role, onClick) with defaults (mask bit 0: enabled) (s11). */
    public static Modifier clickable(UiModifier m, boolean enabled, String onClickLabel, Object onClick, int mask) {
        return ClickModifiers.clickable(m, enabled, onClickLabel, onClick, mask);
    }

    /**
     * Compose's clickable(interactionSource, indication, enabled, onClickLabel, onClick) with defaults
     * (mask bit 3: enabled true, bit 4: no label) (s11).
     */
    public static Modifier clickableWithSource(UiModifier m, Object interactionSource, Object indication, boolean enabled,
            String onClickLabel, Object onClick, int mask) {
        // Mask 24 sets both bits: enabled becomes true and the label null even if false and a
        // label were passed; the role slot is always null.
        return UiModifiers.clickable(m, interactionSource, indication, (mask & 8) != 0 || enabled,
                (mask & 16) != 0 ? null : onClickLabel, null, onClick);
    }

    /** Compose's systemBarsPadding(): pads by the host view's status and navigation bars (read in composition) (s11). */
    public static Modifier systemBarsPadding(UiModifier m) {
        // A null modifier starts from the empty companion, so then always has a receiver.
        UiModifier base = m != null ? m : ModifierCompanion.INSTANCE;
        // The insets are read inside the composed factory, so the padding follows the current
        // composer's system bars rather than values fixed when the modifier was created.
        return base.then(new ComposedModifier(null, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>)
                (modifier, composer, changed) -> Widgets.insetsPadding((UiModifier) modifier,
                        WindowInsetsHolder.current(composer).systemBars)));
    }

    /**
     * Material's IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content) with
     * defaults (mask bit 1: no modifier, bit 2: enabled); colours are the content colour (s11).
     */
    public static void iconButton(Object onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object shape, Object content, Object composer, int changed, int mask) {
        // Mask 6 sets both bits, so the button is enabled and gets no modifier, regardless of the
        // values passed.
        UiMaterial.iconButton(onClick, (mask & 2) != 0 ? null : modifier, (mask & 4) != 0 || enabled, ColorOps.Unspecified,
                content, composer);
    }

    /**
     * AnimatedVisibility(visibleState, modifier, enter, exit, label, content): the content is shown
     * while the state is or is going visible (see {@link jc0#c}; null modifier = none) (s11).
     */
    public static void animatedVisibility(AnimationHandle visibleState, UiModifier modifier, Object enter, Object exit, String label,
            Object content, Object composer, int changed) {
        // The state is read once per call through isVisible(), and a null modifier passes 2 as the
        // mask, 0 otherwise.
        jc0.c(visibleState.isVisible(), modifier, enter, exit, label, content, composer, changed, modifier == null ? 2 : 0);
    }

    /** Kotlin's listOf(vararg) (s11). */
    public static java.util.List listOf(Object[] items) {
        // The returned list is fixed-size and backed by items, so set writes through to the array
        // and add throws.
        return java.util.Arrays.asList(items);
    }
}
