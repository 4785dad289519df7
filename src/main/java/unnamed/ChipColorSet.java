/*
 * Holds thirteen packed colours for a chip and picks one by enabled and selected state. Each
 * accessor checks enabled first, so a disabled chip never gets an enabled colour, and only then
 * chooses by selected. The values are fixed at construction, and the accessors only read them.
 */
package unnamed;

/**
 * The colours of a chip in each of its states (Material 3's SelectableChipColors), as packed
 * Compose colours: container, label, icons, for enabled / disabled / selected.
 */
public final class ChipColorSet {
    public final long baseColor;
    public final long baseOverlay;
    public final long textColor;
    public final long iconColor;
    public final long disabledOverlay;
    public final long disabledBaseColor;
    public final long disabledTint;
    public final long disabledTextColor;
    public final long selectedIconColor;
    public final long selectedTextColor;
    public final long selectedDisabledColor;
    public final long selectedBaseColor;
    public final long selectedDisabledTextColor;

    /**
     * Stores the arguments in the order given. All thirteen share the long type, so callers must
     * keep this exact order; a swap compiles without complaint and only shows as wrong colours.
     */
    public ChipColorSet(long baseColor, long baseOverlay, long textColor, long iconColor, long disabledOverlay,
                        long disabledBaseColor, long disabledTint, long disabledTextColor, long selectedIconColor,
                        long selectedTextColor, long selectedDisabledColor, long selectedBaseColor,
                        long selectedDisabledTextColor) {
        this.baseColor = baseColor;
        this.baseOverlay = baseOverlay;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledOverlay = disabledOverlay;
        this.disabledBaseColor = disabledBaseColor;
        this.disabledTint = disabledTint;
        this.disabledTextColor = disabledTextColor;
        this.selectedIconColor = selectedIconColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedDisabledColor = selectedDisabledColor;
        this.selectedBaseColor = selectedBaseColor;
        this.selectedDisabledTextColor = selectedDisabledTextColor;
    }

    /** The container colour for the state. */
    public long containerColor(boolean enabled, boolean selected) {
        // Disabled wins over selection: enabled=false with selected=true gives
        // selectedDisabledColor, not selectedBaseColor.
        if (!enabled) {
            return selected ? selectedDisabledColor : disabledBaseColor;
        }
        return selected ? selectedBaseColor : baseColor;
    }

    /** The label colour for the state. */
    public long labelColor(boolean enabled, boolean selected) {
        // Uses the same order as containerColor: enabled=false with selected=false gives
        // disabledTextColor, and with selected=true gives selectedDisabledTextColor.
        if (!enabled) {
            return selected ? selectedDisabledTextColor : disabledTextColor;
        }
        return selected ? selectedTextColor : textColor;
    }

    /** The leading icon colour for the state. */
    public long leadingIconColor(boolean enabled, boolean selected) {
        // A disabled chip gets disabledTint whether selected or not. Container and label, by
        // contrast, keep a separate selected-disabled variant.
        if (!enabled) {
            return disabledTint;
        }
        return selected ? selectedIconColor : iconColor;
    }
}
