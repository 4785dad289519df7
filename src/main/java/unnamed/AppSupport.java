/*
 * Static pass-throughs: throwOnFailure delegates to kotlin.ResultKt.throwOnFailure and
 * stringResource to UiImages.stringResource, adding no behaviour of their own.
 */
package unnamed;

/** Small runtime helpers under this name. Grab-bag: add members by insertion. */
public final class AppSupport {
    private AppSupport() {
    }

    /** Kotlin's Result.throwOnFailure: rethrows a failed result's exception. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A string resource in composition (Compose's stringResource). (scr) */
    public static String stringResource(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }
}
