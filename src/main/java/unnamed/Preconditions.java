/*
 * Unrelated static helpers kept in one class that cannot be instantiated: null and Result checks,
 * float packing, a settings intent, a string lookup and theme resolution. Each helper either
 * forwards its call or computes its result in place.
 */
package unnamed;

import kotlin.ResultKt;

/**
 * Static helpers of many areas (kotlin Result checks, ...). Members are added by whoever needs
 * one.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** value, which must not be null (requireNotNull) (s4a). */
    public static <T> T checked(T value) {
        if (value == null) {
            // Null always throws IllegalStateException with this fixed message; a non-null value
            // comes back as the same reference.
            throw new IllegalStateException("Required value was null.");
        }
        return value;
    }

    /** Result.failure(exception): the kotlin Result of a failure. */
    public static Object failure(Throwable exception) {
        // The returned Object is Kotlin's failure box wrapping the exception, which throwOnFailure
        // below rethrows.
        return ResultKt.createFailure(exception);
    }

    /** Throws the exception of result when it is a failure (the first thing a resumed body does). */
    public static void throwOnFailure(Object result) {
        // A success value passes through with no effect; only the failure box throws.
        ResultKt.throwOnFailure(result);
    }

    /** Two floats in one long: the bits of {@code first} high, of {@code second} low. */
    public static long packFloats(float first, float second) {
        // The mask stops a negative second value from sign-extending over the high half. For
        // example, (1f, 2f) puts the bits of 1f in the high 32 and the bits of 2f in the low 32;
        // raw bits keep NaN payloads.
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** Throws IllegalArgumentException(message) (Kotlin's require failing) (grab). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The system settings screen of this app (where a permission can be granted by hand). */
    public static android.content.Intent appSpecificSettingsIntent(android.content.Context context, Permission permission) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI has the form package:<this app's package name>, which opens the detail page
        // for that app.
        intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /** A string resource in composition (Compose's stringResource). (scr) */
    public static String string(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    /**
     * A quadrant chart theme with Mermaid's theme variables applied (diag4): each variable that
     * holds a colour replaces its position (see {@link ResolvedTheme}).
     */
    public static ResolvedTheme resolveTheme(ChartTheme base, java.util.Map variables) {
        // Delegates to ResolvedTheme.of, passing base and variables through.
        return ResolvedTheme.of(base, variables);
    }
}
