/*
 * A static alias that forwards painterResource to UiImages and does not pass on the changed
 * argument.
 */
package unnamed;

/** painterResource under a name some files use; see {@link UiImages#painterResource}. */
public final class Flags {
    private Flags() {
    }

    public static ResourcePainter painterResource(int id, int changed, Object composer) {
        return UiImages.painterResource(id, composer);
    }
}
