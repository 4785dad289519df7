/*
 * Static-only forwarder: the private constructor blocks instances, and the method passes both
 * arguments unchanged.
 */
package unnamed;

/** stringResource under a name some files use; see {@link UiImages#stringResource}. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String stringResource(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }
}
