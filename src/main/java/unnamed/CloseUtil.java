/*
 * Static helpers with no shared state: comparing and printing corner radii, closing with
 * suppressed failures, animation specs built from default masks, and a focus-change modifier.
 */
package unnamed;

/**
 * Helpers of several areas (corner radii, animation specs, closing). Members are added by whoever
 * needs one.
 */
public final class CloseUtil {
    private CloseUtil() {
    }

    /** Whether two packed corner radii (x high, y low) are equal. */
    public static boolean sameCorner(long a, long b) {
        return a == b;
    }

    /** "CornerRadius.circular(r)" or "CornerRadius.elliptical(x, y)" for a packed corner radius. */
    public static String cornerString(long corner) {
        // The upper 32 bits hold the float bits of x and the lower 32 bits those of y. When the
        // two halves are equal, the circular form is printed.
        float x = Float.intBitsToFloat((int) (corner >> 32));
        float y = Float.intBitsToFloat((int) corner);
        if (x == y) {
            return "CornerRadius.circular(" + AppUtils2.formatFloat(x) + ")";
        }
        return "CornerRadius.elliptical(" + AppUtils2.formatFloat(x) + ", " + AppUtils2.formatFloat(y) + ")";
    }

    /** Closes {@code closeable}, adding a failure of close to {@code cause} (Kotlin's closeFinally). */
    public static void closeSuppressed(java.io.Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        // With no earlier failure, an IOException from close is rethrown wrapped in
        // RuntimeException. With an earlier failure, any close failure is added to it as
        // suppressed and nothing is thrown.
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }

    /** tween(durationMillis, delayMillis, easing) with Compose's default mask (bit 2 delay 0, bit 4 easing FastOutSlowIn) (grab). */
    public static TweenConfig tween(int durationMillis, int delayMillis, EasingCurve easing, int defaults) {
        // Bits of defaults pick the default values: with defaults = 6 both bits are set, so any
        // given delay and easing give delay 0 and easing null.
        return new TweenConfig(durationMillis, (defaults & 2) != 0 ? 0 : delayMillis, (defaults & 4) != 0 ? null : easing);
    }

    /** infiniteRepeatable(spec, repeatMode) (default bit 2: Restart) (grab). */
    public static RepeatableConfig infiniteRepeatable(LoadingStyle spec, RepeatBehavior repeatMode, int defaults) {
        // When bit 2 is set, repeatMode is ignored and Restart is used.
        return new RepeatableConfig(spec, (defaults & 2) != 0 ? RepeatBehavior.Restart : repeatMode);
    }
    /** Modifier.onFocusChanged(callback): callback hears each new focus state ({@link FocusInfo}) of the focus target after it (crit). */
    public static Modifier wrap(UiModifier modifier, Object callback) {
        // A null modifier starts from the empty companion chain.
        UiModifier base = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        return base.then(new FocusChangedElement(callback));
    }
}
