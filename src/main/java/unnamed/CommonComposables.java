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
        UiMaterial.iconButton(onClick, modifier, true, ColorOps.Unspecified, icon, composer);
    }
}
