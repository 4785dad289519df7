/*
 * Keeps the hide-splash setting in MMKV's default instance and shows it as a composable switch.
 * The switch reads MMKV once into remembered state. After that, each flip updates the state and
 * writes MMKV.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Trailing switches of settings rows (composer, changed contents). hideSplashSwitch: whether the
 * splash page is skipped at start, kept in MMKV under {@link #HIDE_SPLASH_KEY}; the switch shows
 * and flips it.
 */
public final class SwitchSlots {
    public static final String HIDE_SPLASH_KEY = "hide_splash";

    public static final pm1 hideSplashSwitch = new pm1() {
        @Override
        public Object m(Object composerObject, Object changedObject) {
            Composer c = (Composer) composerObject;
            int changed = (Integer) changedObject;
            // shouldExecute gets the low bit of changed and whether its low two bits differ from
            // 2; when it declines, the whole group is skipped.
            if (!c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                c.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            Object remembered = c.rememberedValue();
            // Runs on first composition only; later recompositions reuse the remembered state, so
            // MMKV is not read again.
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = StateFactory.mutableStateOf(stored());
                c.updateRememberedValue(remembered);
            }
            SnapshotMutableState state = (SnapshotMutableState) remembered;
            boolean on = Boolean.TRUE.equals(state.getValue());
            uc0 s = (uc0) c.consume(ThemeLocals.colorScheme);
            UiMaterial.toggle(true, on, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) value -> {
                boolean next = Boolean.TRUE.equals(value);
                state.setValue(next);
                store(next);
                return kotlin.Unit.INSTANCE;
            }, null, true, s.a, s.r, c);
            return kotlin.Unit.INSTANCE;
        }
    };

    private SwitchSlots() {
    }

    static boolean stored() {
        try {
            return MMKV.defaultMMKV().decodeBool(HIDE_SPLASH_KEY, false);
        } catch (IllegalStateException notInitialized) {
            return false;
        }
    }

    static void store(boolean value) {
        try {
            // An IllegalStateException here is swallowed: the state still shows the new value, but
            // it is not kept across restarts.
            MMKV.defaultMMKV().encode(HIDE_SPLASH_KEY, value);
        } catch (IllegalStateException notInitialized) {
            // kept for this run only
        }
    }
}
