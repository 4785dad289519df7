/*
 * Static entry points that forward widget calls to AppWidgets and UiHelpers, turning Compose-style
 * default masks into nulls or zeros before the call. No state is kept. The spring spec b is built
 * once, when the class loads.
 */
package unnamed;

/**
 * Short-named grab-bag (add members by insertion). Screens: the app's sized button (d), confirm
 * dialog (q) and input dialog (m); see {@link AppWidgets}.
 */
public final class nb4 {
    private nb4() {
    }

    /**
     * The app's button: d(text, onClick, modifier, colors, sizes, minWidth, height, shape, loading,
     * textStyle); see {@link AppWidgets#sizedButton}.
     */
    public static void d(String text, Object onClick, UiModifier modifier, ButtonColors colors, ButtonSizes sizes, DpValue minWidth,
            DpValue height, Object shape, boolean loading, TextStyleSpec textStyle, Object composer, int changed) {
        AppWidgets.sizedButton(text, onClick, modifier, colors, sizes, minWidth, height, shape, loading, textStyle, composer);
    }

    /**
     * The app's confirm dialog: q(title, message, messageColor, confirmText, cancelText,
     * dismissOnBack, dismissOnClickOutside, confirmColor, onConfirm, onCancel, onDismiss). Mask bit
     * k: parameter k absent. Without onCancel only the confirm button shows.
     */
    public static void q(String title, String message, long messageColor, String confirmText, String cancelText, boolean dismissOnBack,
            boolean dismissOnClickOutside, long confirmColor, Object onConfirm, Object onCancel, Object onDismiss, Object composer,
            int changed, int changed1, int mask) {
        // Mask bit 0 drops title, bit 2 zeroes messageColor, bits 3 and 4 drop confirmText and
        // cancelText, and bit 9 drops onCancel. For example, mask 0x201 calls confirmDialog with a
        // null title and no onCancel.
        AppWidgets.confirmDialog((mask & 1) != 0 ? null : title, message, (mask & 4) != 0 ? 0L : messageColor,
                (mask & 8) != 0 ? null : confirmText, (mask & 16) != 0 ? null : cancelText, onConfirm,
                (mask & 0x200) != 0 ? null : onCancel, onDismiss, composer);
    }

    /**
     * The app's input dialog: m(title, hint, initialText, confirmText, cancelText, singleLine?,
     * numeric?, password?, confirmColor, onConfirm(text), onDismiss, onCancel). Mask bit k:
     * parameter k absent.
     */
    public static void m(String title, String hint, String initialText, String confirmText, String cancelText, boolean flag1,
            boolean flag2, boolean flag3, long confirmColor, Object onConfirm, Object onDismiss, Object onCancel, Object composer,
            int changed, int changed1, int mask) {
        // title has no mask bit here. Bit 1 drops hint, and bits 2 to 4 drop initialText,
        // confirmText and cancelText, so mask 6 passes a null hint and a null initial text.
        AppWidgets.inputDialog(title, (mask & 2) != 0 ? null : hint, (mask & 4) != 0 ? null : initialText,
                (mask & 8) != 0 ? null : confirmText, (mask & 16) != 0 ? null : cancelText, onConfirm, onDismiss, onCancel, composer);
    }

    /**
     * The chat page's app-update dialog: p(info, progress, onDownload, onStore, onInstall,
     * onDismiss) = {@link UiHelpers#p} (its parameters in the dialog's order). (app)
     */
    public static void p(dp5 info, float progress, Object onDownload, Object onStore, Object onInstall, Object onDismiss,
            Object composer, int changed) {
        // onDismiss and onDownload trade places to match UiHelpers.p's order, with onDismiss going
        // right after progress and onDownload last. info must be an AppUpdateInfo, or the cast
        // throws ClassCastException.
        UiHelpers.p((AppUpdateInfo) info, progress, onDismiss, onStore, onInstall, onDownload, composer, changed);
    }

    /** The default spec provideScopes remembers: a spring with no bounce at medium stiffness. (uh2) */
    public static final pj5 b = b92.Q(1f, 1500f, null, 0);

    /** CompositionLocalProvider(values..., content). (uh2) */
    public static void j(Object[] values, Object content, Object composer, int changed) {
        // values, content and changed all pass through unchanged.
        UiHelpers.CompositionLocalProviders(values, content, composer, changed);
    }
}
