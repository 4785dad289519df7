/*
 * Thin Compose-style entry points that forward to other helpers. CompositionLocalProviders wraps
 * content in a restart group with the given values provided, and the one-value forms put their
 * value in an array. The button names all reach AppWidgets.appButton, and p builds the update
 * dialog. Composable methods take the composer and changed bits last and leave a restart block
 * that calls them again with the same arguments.
 */
package unnamed;

/**
 * Grab-bag of UI helpers; owners add the members their files call. Runtime (compose):
 * CompositionLocalProvider in its several forms.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /**
     * Composes content (a composable lambda (composer, changed)) with values (ProvidedValues)
     * provided to it.
     */
    public static void CompositionLocalProviders(Object[] values, Object content, Object composer, int changed) {
        Composer c = (Composer) composer;
        // The provider start and end sit inside the restart group, so a restart re-enters both in
        // the same order.
        c.startRestartGroup(-1390796515);
        c.startProviders(values);
        FnCalls.call(content, c, (changed >> 3) & 14);
        c.endProviders();
        // A non-null scope gets a block that re-runs this method with the same values and content,
        // on the composer it is handed, with the lowest bit of changed set.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (kotlin.jvm.functions.Function2<Object, Object, Object>) (nc, ignored) -> {
                CompositionLocalProviders(values, content, nc, changed | 1);
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    /**
     * The clipped box a window's content is laid out in (a dialog's or popup's layout): content, a
     * composable (composer, changed), in one node sized by its largest child and clipped to it. (s4f)
     */
    public static void ClipToBoundsContainer(UiModifier modifier, Object content, Object composer, int changed) {
        // The modifier is clipped, and the box is top-start without propagating minimum
        // constraints; changed is not used.
        UiNodes.node(composer, LayoutPolicies.box(AlignmentValues.TopStart, false), UiModifiers.clipToBounds(modifier), content);
    }

    /** CompositionLocalProvider with one value. */
    public static void CompositionLocalProvider(Object value, Object content, Object composer, int changed) {
        CompositionLocalProviders(new Object[] {value}, content, composer, changed);
    }

    /** CompositionLocalProvider with one value. */
    public static void provide(Object value, Object content, Object composer, int changed) {
        CompositionLocalProviders(new Object[] {value}, content, composer, changed);
    }

    // ---- the app's buttons (screens; see AppWidgets.appButton): (text, onClick, modifier, variant,
    // style, size, shape, enabled, loading), mask bit k = parameter k absent ----

    public static void c(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size, Object shape,
            boolean enabled, boolean loading, Object composer, int changed, int mask) {
        // The changed bits are dropped and only mask goes on, so appButton decides which
        // parameters count as absent.
        AppWidgets.appButton(text, onClick, modifier, variant, style, size, shape, enabled, loading, composer, mask);
    }

    public static void button(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size, Object shape,
            boolean enabled, boolean loading, Object composer, int changed, int mask) {
        AppWidgets.appButton(text, onClick, modifier, variant, style, size, shape, enabled, loading, composer, mask);
    }

    public static void primaryButton(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size,
            Object shape, boolean enabled, boolean loading, Object composer, int changed, int mask) {
        AppWidgets.appButton(text, onClick, modifier, variant, style, size, shape, enabled, loading, composer, mask);
    }

    public static void ButtonContent(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size,
            Object shape, boolean enabled, boolean loading, Object composer, int changed, int mask) {
        AppWidgets.appButton(text, onClick, modifier, variant, style, size, shape, enabled, loading, composer, mask);
    }

    /**
     * The app's button with an optional leading icon (a painter or drawable id) in place of the
     * loading flag: (text, onClick, modifier, variant, style, size, shape, enabled, icon).
     */
    public static void smallButton(String text, Object onClick, UiModifier modifier, Object variant, Object style, Object size, Object shape,
            boolean enabled, Object icon, Object composer, int changed, int mask) {
        // Here the mask is applied before the call: bit 4 nulls the modifier, 8 the variant, 16
        // the style, 32 the size, 64 the shape and 256 the icon, while 128 forces enabled to true;
        // loading is always false. Example: mask 132 (128 + 4) gives a null modifier and enabled
        // true whatever was passed.
        AppWidgets.appButton(text, onClick, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 ? null : variant,
                (mask & 16) != 0 ? null : style, (mask & 32) != 0 ? null : size, (mask & 64) != 0 ? null : shape,
                (mask & 128) != 0 || enabled, false, (mask & 256) != 0 ? null : icon, composer);
    }

    /** The app's sized button (screens): see {@link AppWidgets#sizedButton}. */
    public static void IconButtonContent(String text, Object onClick, UiModifier modifier, ButtonColors colors, ButtonSizes sizes,
            DpValue minWidth, DpValue height, Object shape, boolean loading, TextStyleSpec textStyle, Object composer, int changed) {
        // Forwarded unchanged apart from changed, which is dropped.
        AppWidgets.sizedButton(text, onClick, modifier, colors, sizes, minWidth, height, shape, loading, textStyle, composer);
    }

    /**
     * The app-update dialog (app): the picture, title and version, release notes, then by
     * {@code progress}: below 0 the store button and a download link, 1 or more the install button,
     * between them a progress bar; a close control unless the update is required (updateMode 1).
     * The dialog's Dismiss is onClose (none when required). Body: VersionUpdateDialogContent
     * variant 0; it restarts through variant 1.
     */
    public static void p(AppUpdateInfo info, float progress, Object onClose, Object onStore, Object onInstall, Object onDownload,
            Object composer, int changed) {
        Composer c = UiNodes.composer(composer).startRestartGroup(-1_415_203_337);
        // Each callback is cast to am1 before anything is composed, so a callback of another type
        // throws ClassCastException here.
        am1 close = (am1) onClose;
        am1 store = (am1) onStore;
        am1 install = (am1) onInstall;
        am1 download = (am1) onDownload;
        // With updateMode 1 the dialog gets no dismiss callback, so its semantics carry no Dismiss
        // action.
        UiMaterial.dialog(info.updateMode == 1 ? null : onClose,
                ComposableLambdas.rememberLambda(-1_415_203_338,
                        new VersionUpdateDialogContent(info, close, progress, store, install, download), c),
                c);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart block is a VersionUpdateDialogContent made by the other constructor,
            // which takes progress before close and also takes changed.
            scope.updateBlock = new VersionUpdateDialogContent(info, progress, close, store, install, download, changed);
        }
    }
}
