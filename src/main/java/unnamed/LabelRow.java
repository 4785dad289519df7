package unnamed;

/** The app's settings row without subtitle or trailing content (the settings and about lists): see {@link AppWidgets#settingsRow}. */
public final class LabelRow {
    private LabelRow() {
    }

    /**
     * settingRow(title, titleColor, modifier, accentColor, trailingText, showArrow, showDivider,
     * verticalPadding, horizontalPadding, onClick); mask bit k: parameter k absent.
     */
    public static void settingRow(String title, long titleColor, UiModifier modifier, long accentColor, String trailingText, boolean showArrow,
            boolean showDivider, float verticalPadding, float horizontalPadding, Object onClick, Object composer, int changed, int changed1,
            int mask) {
        int full = (mask & 0xf) | 16 | 64 | ((mask >> 4) & 1) << 5 | ((mask >> 5) & 0x1f) << 7;
        AppWidgets.settingsRow(title, titleColor, modifier, accentColor, null, trailingText, null, showArrow, showDivider, verticalPadding,
                horizontalPadding, onClick, composer, full);
    }
}
