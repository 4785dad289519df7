/*
 * Fixed colour roles and alphas for chip parts, kept as constants in a class that cannot be
 * instantiated.
 */
package unnamed;

/**
 * Material 3 chip tokens (FilterChipTokens) as RankUtil.chipColors reads them: colour roles of the
 * chip's parts and the alphas of its disabled and selected-disabled states.
 */
public final class ChipTokens {
    public static final ColorRole flatContainer = ColorRole.Surface;
    public static final ColorRole labelText = ColorRole.OnSurfaceVariant;
    public static final ColorRole iconColor = ColorRole.Primary;
    public static final ColorRole disabledColor = ColorRole.OnSurface;
    /**
     * Disabled content and the selected label share the OnSurface role.
     */
    public static final ColorRole selectedLabel = ColorRole.OnSurface;
    public static final ColorRole selectedContainer = ColorRole.SecondaryContainer;
    /** Alpha of disabled content. */
    public static final float disabledAlpha = 0.38f;
    /** Alpha of the selected container when disabled. */
    public static final float selectedContainerAlpha = 0.12f;

    /**
     * Private, so the class is used only through its static fields.
     */
    private ChipTokens() {
    }
}
