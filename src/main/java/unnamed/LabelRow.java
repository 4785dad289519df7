/*
 * Forwards to AppWidgets.settingsRow with subtitle and trailing content passed as null, remapping
 * the caller's default mask to settingsRow's layout.
 */
package unnamed;

/** The app's settings row without subtitle or trailing content (the settings and about lists): see {@link AppWidgets#settingsRow}. */
public final class LabelRow {
    private LabelRow() {
    }

    /**
     * settingRow(title, titleColor, modifier, accentColor, trailingText, showArrow, showDivider,
     * verticalPadding, horizontalPadding, onClick); the mask is the Kotlin grab-bag's subtitledText
     * mask (0x2 title colour, 0x4 modifier, 0x8 accent, 0x40 subtitle, 0x80 trailing text, 0x100
     * trailing content, 0x200 arrow, 0x400 divider, 0x800 / 0x1000 paddings, 0x2000 click absent).
     */
    public static void settingRow(String title, long titleColor, UiModifier modifier, long accentColor, String trailingText, boolean showArrow,
            boolean showDivider, float verticalPadding, float horizontalPadding, Object onClick, Object composer, int changed, int changed1,
            int mask) {
        // Bits 0-3 are copied unchanged. Bits 4 and 6 are always set, matching the fifth and
        // seventh arguments, the two nulls. Input bits 7-13 move down two places to bits 5-11, and
        // input bits 4-6 are dropped. For example, mask 0x2005 gives 0x5 | 0x50 | 0x800 = 0x855.
        int full = (mask & 0xf) | 16 | 64 | ((mask >> 2) & 0xfe0);
        AppWidgets.settingsRow(title, titleColor, modifier, accentColor, null, trailingText, null, showArrow, showDivider, verticalPadding,
                horizontalPadding, onClick, composer, full);
    }
}
