/*
 * Static shortcuts that each forward to one Compose, coroutine, Kotlin or Android call, sometimes
 * reordering the arguments or applying a default mask first. Nothing is shared between them.
 * Methods that take an Object composer cast it to Composer, so passing anything else fails with
 * ClassCastException at the call.
 */
package unnamed;

/** Short-named grab-bag; owners add the members their files call. Runtime (compose): F. */
public final class mn3 {
    private mn3() {
    }

    /** A radio button's size in dp (material3 RadioButtonTokens.IconSize). */
    public static final float s = 20.0f;

    /**
     * The coroutine scope of rememberCoroutineScope (the caller remembers it): runs in the
     * composition's effect context, cancelled when it leaves the composition.
     */
    public static CompositionCoroutineScope F(Object composer) {
        return new CompositionCoroutineScope(((Composer) composer).getApplyCoroutineContext());
    }

    /** LaunchedEffect(key1, block): block (a suspend lambda on a CoroutineScope) runs while this stays. */
    public static void l(Object block, Object composer, Object key1) {
        // Arguments arrive as block, composer, key1 and are reordered into launchedEffect's
        // composer, block, key1 order.
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1);
    }

    /** The view-model factory for owner (createHiltViewModelFactory; see UiFunctions.modelFactory). */
    public static wr1 G(wq5 owner, Object composer) {
        return UiFunctions.modelFactory(owner, composer);
    }

    // ---- padding (compose-ui) ----

    /** padding(all). */
    public static Modifier b0(UiModifier m, float all) {
        return UiModifiers.padding(m, all);
    }

    /** padding(horizontal, vertical). */
    public static Modifier c0(UiModifier m, float horizontal, float vertical) {
        return UiModifiers.padding(m, horizontal, vertical);
    }

    /** Compose's padding(horizontal, vertical) with defaults (bit 0 unsets horizontal, bit 1 vertical). */
    public static Modifier d0(UiModifier m, float horizontal, float vertical, int mask) {
        // Set mask bits stand for arguments the caller left out: mask 1 with horizontal 8 and
        // vertical 4 gives padding(0, 4), and mask 3 gives zero on both axes.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** Compose's padding(start, top, end, bottom) with defaults (bits 0-3 unset them). */
    public static Modifier f0(UiModifier m, float start, float top, float end, float bottom, int mask) {
        // Each set bit zeroes one side, in start, top, end, bottom order: mask 5 with 8, 4, 8, 4
        // keeps only top 4 and bottom 4.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end,
                (mask & 8) != 0 ? 0f : bottom);
    }

    /** Compose's PaddingValues(all) with a default mask (bit 0: 0 dp). */
    public static PaddingValuesImpl q(float all, int mask) {
        // One value goes to all four sides: q(6, 0) pads 6 everywhere, and q(6, 1) pads nothing.
        float v = (mask & 1) != 0 ? 0f : all;
        return new PaddingValuesImpl(v, v, v, v);
    }

    /** Kotlin's Flow.flowOn(context) (added by chat). */
    public static kotlinx.coroutines.flow.Flow N(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, context);
    }

    /**
     * The context of a new coroutine of scope (kotlinx newCoroutineContext): the scope's context
     * plus context, with Dispatchers.Default when neither names a dispatcher (coro2).
     */
    public static kotlin.coroutines.CoroutineContext Y(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /** LaunchedEffect(key1, key2, block) (screens). */
    public static void m(Object key1, Object key2, Object block, Object composer) {
        // Same reordering as l, with both keys passed after the block.
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1, key2);
    }

    /** True for a whitespace character (Kotlin's Char.isWhitespace). (grab2) */
    public static boolean X(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** A Bundle of the pairs (androidx bundleOf): String, Integer, Long, Boolean, ... values by type. (grab2) */
    public static android.os.Bundle w(sj3... pairs) {
        // The bundle is sized to the number of pairs up front.
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (sj3 pair : pairs) {
            // Every first must be a String; any other type throws ClassCastException and no bundle
            // is returned.
            String key = (String) pair.first;
            Object value = pair.second;
            // A null value is stored with putString, so the key is present and maps to null.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof android.os.Bundle) {
                bundle.putBundle(key, (android.os.Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                // One unsupported value, such as a plain Object, makes the whole call throw with
                // its class and key in the message; no partial bundle is returned.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** PaddingValues() with its defaults: no padding. (uh2) */
    public static PaddingValuesImpl p() {
        return new PaddingValuesImpl(0f, 0f, 0f, 0f);
    }

    /** DisposableEffect(key, effect): effect runs on entering, its disposer when leaving or when key changes. (uh2) */
    public static void e(Object key, lm1 effect, Object composer) {
        // Parameters arrive as key, effect, composer and are passed on as composer, effect, key.
        DisposableEffectJob.disposableEffect((Composer) composer, effect, key);
    }

    /** SideEffect(effect): effect runs after every composition pass that reaches it. (uh2) */
    public static void s(am1 effect, Object composer) {
        DisposableEffectJob.sideEffect((Composer) composer, effect);
    }
}
