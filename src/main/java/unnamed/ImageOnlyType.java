/*
 * A stateless marker used only through INSTANCE, because the constructor is private.
 */
package unnamed;

/** Pick images only (PickVisualMedia.ImageOnly): mime type "image/*". */
public final class ImageOnlyType implements VisualMediaType {
    public static final ImageOnlyType INSTANCE = new ImageOnlyType();

    private ImageOnlyType() {
    }
}
