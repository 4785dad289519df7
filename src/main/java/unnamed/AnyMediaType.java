/*
 * A stateless singleton: the private constructor makes INSTANCE the only value.
 */
package unnamed;

/** Pick images and videos (PickVisualMedia.ImageAndVideo): no single mime type. */
public final class AnyMediaType implements VisualMediaType {
    public static final AnyMediaType INSTANCE = new AnyMediaType();

    private AnyMediaType() {
    }
}
