/*
 * Static pass-throughs that let screen code reach node updaters, effects, text, padding and
 * modifier materialisation through one class; each forwards to the helper doing the work, and only
 * the padding-mask and permission-settings helpers add logic of their own. Nothing here keeps
 * state, and the composer arguments must be the calling composable's Composer, since the effect
 * helpers cast to it.
 */
package unnamed;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): node updaters and
 * LaunchedEffect.
 */
public final class ComposeOps {
    private ComposeOps() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void setKeyHash(Object composer, int hash, Object setter) {
        // The argument order differs from set: composer and hash come first and the setter last,
        // and the int is boxed, so the remembered value it is compared with is an Integer.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void init(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** LaunchedEffect(key1, block): block (a suspend lambda on a CoroutineScope) runs while this stays. */
    public static void launchEffect(Object block, Object composer, Object key1) {
        // The cast means a composer of another type fails here with ClassCastException before any
        // effect is launched.
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void launchEffectWithKeys(Object key1, Object key2, Object block, Object composer) {
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1, key2);
    }

    /** The app's body text (screens): see {@link AppText#text}. */
    public static void text(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }

    /** The modifier with its composed parts made for this composition (materializeModifier) (rest). */
    public static Modifier materialize(Object composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }

    /** extras plus the assisted view model's creation callback (Hilt's withCreationCallback) (rest). */
    @SuppressWarnings("unchecked")
    public static HashMapCopy extrasWith(on0 extras, Object creationCallback) {
        HashMapCopy copy = new HashMapCopy(extras);
        copy.a.put(CreationKeys.CALLBACK_KEY, creationCallback);
        return copy;
    }

    /** m padded horizontally and vertically (dp) (rest). */
    public static Modifier paddingSymmetric(UiModifier m, float horizontal, float vertical) {
        return UiModifiers.padding(m, horizontal, vertical);
    }

    /** m padded start, top, end, bottom (dp); mask: Kotlin's default-arguments mask (a set bit: 0 dp) (rest). */
    public static Modifier paddingWith(UiModifier m, float start, float top, float end, float bottom, int mask) {
        // Each set mask bit replaces one side with 0 dp whatever was passed: bit 1 start, 2 top, 4
        // end, 8 bottom; mask 5 with sides 4, 8, 12, 16 pads 0, 8, 0, 16.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end,
                (mask & 8) != 0 ? 0f : bottom);
    }

    /** SideEffect: effect (a 0-arg function) runs after this composition pass (rest). */
    public static void sideEffect(Object effect, Object composer) {
        // The composer object is first converted by UiNodes.composer, unlike the LaunchedEffect
        // helpers above, which cast it directly.
        DisposableEffectJob.sideEffect(UiNodes.composer(composer), effect);
    }

    /**
     * The settings pages that let the user grant permissions by hand (rest): the app's details page
     * (and, with notifications among them, the app's notification settings first).
     */
    public static java.util.List<android.content.Intent> permissionSettingsFor(android.app.Activity activity,
            java.util.List<PermissionSpec> permissions, boolean appDetailsFallback) {
        java.util.List<android.content.Intent> intents = new java.util.ArrayList<>();
        // Only the first POST_NOTIFICATIONS entry matters; the break keeps a repeated entry from
        // adding the notification page twice.
        for (PermissionSpec permission : permissions) {
            if (android.Manifest.permission.POST_NOTIFICATIONS.equals(permission.name)) {
                intents.add(new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
                break;
            }
        }
        // The details page goes last, when asked for or when no notification page was added, so
        // the list is never empty: [CAMERA] with false gives details only, [POST_NOTIFICATIONS]
        // with false gives notification settings only, with true it gives notification settings
        // then details, and an empty list gives details only.
        if (appDetailsFallback || intents.isEmpty()) {
            intents.add(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        }
        return intents;
    }
}
