/*
 * Static constants and two composable helpers. The divider call goes straight to LayoutDefaults;
 * the bottom sheet call first brings the sheet state in line, then builds the modifier from mask
 * bits, and forwards to AppWidgets.bottomSheet.
 */
package unnamed;

/**
 * Static values and helpers of several areas; q is the empty serializer array (kotlinx
 * EMPTY_SERIALIZER_ARRAY).
 */
public final class o01 {
    /** A full-width 1 dp divider (modifier, color; defaults as LayoutDefaults.divider). (s4f) */
    public static void k(UiModifier modifier, long color, Object composer, int changed, int defaults) {
        LayoutDefaults.divider(modifier, color, composer, changed, defaults);
    }

    /**
     * Has zero length and can never grow, so one shared instance serves every caller.
     */
    public static final m82[] q = new m82[0];

    private o01() {
    }

    // Arrangements (Compose's Arrangement, in its order).
    public static final ArrangementSpec b = ArrangementSpec.Start;
    public static final ArrangementSpec c = ArrangementSpec.End;
    public static final ArrangementSpec d = ArrangementSpec.Top;
    public static final ArrangementSpec e = ArrangementSpec.Bottom;
    public static final ArrangementSpec f = ArrangementSpec.Center;
    public static final ArrangementSpec g = ArrangementSpec.SpaceEvenly;
    public static final ArrangementSpec h = ArrangementSpec.SpaceBetween;
    public static final ArrangementSpec i = ArrangementSpec.SpaceAround;

    /**
     * The app's modal bottom sheet with a state (screens): a(visible, modifier, onDismiss,
     * sheetState, fullHeight, cornerRadius, containerColor, shape, dragHandle, scrimColor, content);
     * see {@link AppWidgets#bottomSheet}. Mask bit k: parameter k absent (corner radius 16 dp).
     */
    public static void a(boolean visible, UiModifier modifier, Object onDismiss, mr4 sheetState, boolean fullHeight, float cornerRadius,
            long containerColor, Object shape, Object dragHandle, long scrimColor, Object content, Object composer, int changed, int mask) {
        // The state is made to match visible before drawing, and it is written only when the two
        // differ.
        if (sheetState != null && sheetState.isVisible() != visible) {
            sheetState.setVisible(visible);
        }
        UiModifier m = (mask & 2) != 0 ? null : modifier;
        // Bit 16 marks fullHeight as absent; when it is present and true, the modifier (or the
        // empty modifier when there is none) is made to fill the full height.
        if ((mask & 16) == 0 && fullHeight) {
            m = UiModifiers.fillMaxHeight(m != null ? m : ModifierCompanion.INSTANCE, 1f);
        }
        // Bit 64 replaces containerColor with 0 and bit 32 replaces cornerRadius with 16; for
        // example mask 34 (32|2) drops the modifier and uses radius 16.
        AppWidgets.bottomSheet(visible, onDismiss, m, (mask & 64) != 0 ? 0L : containerColor, (mask & 32) != 0 ? 16f : cornerRadius, content,
                composer);
    }
}
