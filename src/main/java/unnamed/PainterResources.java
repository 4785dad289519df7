/*
 * Adapts the three-argument composable call shape to UiImages.painterResource, which takes only
 * the id and the composer.
 */
package unnamed;

/** painterResource under a name some files use; see {@link UiImages#painterResource}. */
public final class PainterResources {
    private PainterResources() {
    }

    public static ResourcePainter painterResource(int id, int changed, Object composer) {
        return UiImages.painterResource(id, composer);
    }
}
