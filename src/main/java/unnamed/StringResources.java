/*
 * Looks up a string resource by id for a composer by forwarding to UiImages.stringResource;
 * stringResource and get give the same result.
 */
package unnamed;

/** stringResource under a name some files use; see {@link UiImages#stringResource}. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    public static String get(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }
}
