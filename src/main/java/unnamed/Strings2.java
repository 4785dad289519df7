/*
 * Resolves a string resource id for a composer by forwarding to UiImages.stringResource.
 */
package unnamed;

/** String resources in a composition (Compose's stringResource). */
public final class Strings2 {
    private Strings2() {
    }

    public static String stringResource(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }
}
